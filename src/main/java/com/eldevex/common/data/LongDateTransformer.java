/*
 * Parses date strings with the DateFormatter parser chosen by string length, and formats dates
 * back with formatLong. The inherited transformAll applies transform to whole lists.
 */
package com.eldevex.common.data;

import com.eldevex.common.utils.DateFormatter;

import java.util.Date;

public class LongDateTransformer extends ListTransformer<Date, String> {

    @Override
    public Date transform(String src) {
        if (src == null) return null;

        try {
            // Strings of 19 or more characters use parseLong, exactly 16 use parse16Marks, and
            // under 10 use parseShort; lengths 10 to 15, 17 and 18 fall to parseMedium.
            if (src.length() >= 19) {
                return DateFormatter.parseLong(src);
            } else if(src.length()==16){
                return DateFormatter.parse16Marks(src);
            } else if (src.length() < 10) {
                return DateFormatter.parseShort(src);
            } else {
                return DateFormatter.parseMedium(src);
            }
        } catch (Exception e) {
            // Any failure is printed and rethrown unchecked, so transformAll aborts on the first
            // bad string.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public String formatLong(Date src) {
        if(src==null) return null;
        return DateFormatter.formatLong(src);
    }

    /**
     * Null gives null; a non-Date argument throws ClassCastException.
     */
    public Object transformModel(Object object) {
        return formatLong((Date)object);
    }
}
