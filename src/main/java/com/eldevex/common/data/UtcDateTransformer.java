/*
 * Parses UTC date strings with DateFormatter, using the short form under 9 characters and the long
 * form otherwise, and formats dates back with formatLongUTC. Only ParseException is wrapped; other
 * exceptions pass through unchanged.
 */
package com.eldevex.common.data;

import com.eldevex.common.utils.DateFormatter;

import java.text.ParseException;
import java.util.Date;

public class UtcDateTransformer extends ListTransformer<Date, String> {

    @Override
    public Date transform(String src) {
        if (src == null) return null;

        try {
            if (src.length() < 9) {
                return DateFormatter.parseShortUTC(src);
            } else {
                return DateFormatter.parseLongUTC(src);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public String formatUtc(Date src) {
        if (src == null) return null;

        return DateFormatter.formatLongUTC(src);
    }

    /**
     * Null gives null; a non-Date argument throws ClassCastException.
     */
    public Object transformModel(Object object) {
        return formatUtc((Date)object);
    }
}
