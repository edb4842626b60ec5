package com.eldevex.common.utils;

import java.util.Locale;

public final class NumberFormatter {
    // the value with exactly `digits` decimal places, e.g. (40.5, 2) -> "40.50"
    public static String formatNDigitsWithFulfillment(Double value, int digits) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}
