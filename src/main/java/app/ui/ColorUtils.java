/*
 * Static helpers that lighten or scale packed ARGB colors, read color resources across Android
 * versions and parse color strings with a fallback.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

public class ColorUtils {
    public static final String defaultColorString = "#A0A5A9";
    /**
     * Parsed once when the class loads; parseColor(String) falls back to it.
     */
    public static final int defaultColor = Color.parseColor(defaultColorString);

    public static int brighten(int color, double fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // Each channel gains fraction of full scale and is capped at 255: red 100 with fraction
        // 0.2 becomes 151, while red 230 becomes 255.
        red = (int) Math.round(Math.min(255, red + 255 * fraction));
        green = (int) Math.round(Math.min(255, green + 255 * fraction));
        blue = (int) Math.round(Math.min(255, blue + 255 * fraction));

        int alpha = Color.alpha(color);

        return Color.argb(alpha, red, green, blue);
    }

    public static int getColor(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            // From API 23 the theme-aware overload is used with no theme; older releases only have
            // the one-argument form.
            return context.getResources().getColor(id, null);
        } else {
            return context.getResources().getColor(id);
        }
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            return context.getResources().getColorStateList(id, null);
        } else {
            return context.getResources().getColorStateList(id);
        }
    }

    public static int manipulateColor(int color, float factor) {
        int a = Color.alpha(color);
        // Channels are multiplied, not offset: factor 0.8 turns 200 into 160, and factor 1.5 turns
        // 200 into 300, which is then capped at 255. Alpha is kept.
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));
    }

    public static int parseColor(final String colorCode) {
        return parseColor(colorCode, defaultColor);
    }

    public static int parseColor(final String colorCode, int fallback) {
        // Null, empty and unparsable strings all yield the fallback, so bad input never throws
        // here.
        if (!TextUtils.isEmpty(colorCode)) {
            try {
                return Color.parseColor(colorCode);
            } catch (Exception e) {
                return fallback;
            }
        }
        return fallback;
    }
}
