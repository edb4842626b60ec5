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

    // screen texts: time = HH:mm, date and time = yyyy-MM-dd HH:mm
    public static String formatTimeShort(Date date) {
        return format("HH:mm", false).format(date);
    }

    public static String formatDateAndTime(Date date) {
        return format("yyyy-MM-dd HH:mm", false).format(date);
    }

    // the length of a time span as H:mm, its sign left to the caller, e.g. -3_900_000 -> "1:05"
    public static String formatTimeDiff(long millis) {
        long minutes = Math.abs(millis) / 60_000;
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }
}
