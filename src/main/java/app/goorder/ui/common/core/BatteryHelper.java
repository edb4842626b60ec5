package app.goorder.ui.common.core;

import android.content.Context;
import android.os.PowerManager;

public final class BatteryHelper {

    private BatteryHelper() {
    }

    /** Whether the system leaves this app out of battery optimisation (so it keeps running in the background). */
    public static boolean isIgnoringBatteryOptimizations(final Context context) {
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
