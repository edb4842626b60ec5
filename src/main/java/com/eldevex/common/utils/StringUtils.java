/*
 * Null-tolerant string checks in which null counts as empty and containsIgnoreCase returns false
 * if either argument is null, e.g. ("Order", "ORD") -> true.
 */
package com.eldevex.common.utils;

public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean containsIgnoreCase(String s, String part) {
        return s != null && part != null && s.toLowerCase().contains(part.toLowerCase());
    }
}
