package com.eldevex.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// Query-string and text dates: long = yyyy-MM-dd HH:mm:ss (device zone or UTC), 16 marks = yyyy-MM-dd HH:mm,
// medium = yyyy-MM-dd, short = HH:mm:ss.
public final class DateFormatter {
    private static SimpleDateFormat format(String pattern, boolean utc) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (utc) format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static Date parseLong(String s) throws ParseException {
        return format("yyyy-MM-dd HH:mm:ss", false).parse(s);
    }

    public static Date parse16Marks(String s) throws ParseException {
        return format("yyyy-MM-dd HH:mm", false).parse(s);
    }

    public static Date parseMedium(String s) throws ParseException {
        return format("yyyy-MM-dd", false).parse(s);
    }

    public static Date parseShort(String s) throws ParseException {
        return format("HH:mm:ss", false).parse(s);
    }

    public static Date parseShortUTC(String s) throws ParseException {
        return format("HH:mm:ss", true).parse(s);
    }

    public static Date parseLongUTC(String s) throws ParseException {
        return format("yyyy-MM-dd HH:mm:ss", true).parse(s);
    }

    public static String formatLong(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", false).format(date);
    }

    public static String formatLongUTC(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", true).format(date);
    }
}
