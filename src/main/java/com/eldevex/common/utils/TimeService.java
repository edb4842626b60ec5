/*
 * The now method adds the offset last stored by timeDifferenceChanged, which starts at zero, and
 * nowMinusHours builds on now.
 */
package com.eldevex.common.utils;

import java.util.Calendar;
import java.util.Date;

// The clock of the app: device time corrected by the server time difference (ms).
public final class TimeService {
    private static volatile long timeDifference;

    public static Date now() {
        return new Date(System.currentTimeMillis() + timeDifference);
    }

    public static Date nowMinusHours(int hours) {
        // The long literal keeps hours * 3600_000 from overflowing int, e.g. 1000 h ->
        // 3_600_000_000 ms.
        return new Date(now().getTime() - hours * 3600_000L);
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Both calendars use the default time zone, so the result depends on the device's zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static void timeDifferenceChanged(Long difference) {
        timeDifference = difference;
    }
}
