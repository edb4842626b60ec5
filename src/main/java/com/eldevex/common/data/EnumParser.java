/*
 * Converts strings to constants of a given enum by exact, case-sensitive name through
 * Enum.valueOf. Null, empty or unknown names give null or a caller-supplied default instead of an
 * exception. The list form maps each string and drops those that fail.
 */
package com.eldevex.common.data;

import com.eldevex.common.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class EnumParser {

    /**
     * The input is not trimmed, so a name with surrounding spaces counts as unknown and gives
     * null.
     */
    public static <T extends Enum<T>> T transformEnumValue(String value, Class<T> clazz) {
        if (value == null || StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Enum.valueOf(clazz, value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static <T extends Enum<T>> T transformEnumValue(String value, Class<T> clazz, T defaultValue) {
        if (value == null || StringUtils.isEmpty(value)) {
            return defaultValue;
        }

        try {
            return Enum.valueOf(clazz, value);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /**
     * A null list gives an empty list; valid names keep their order and duplicates.
     */
    public static <T extends Enum<T>> List<T> transformEnumValue(List<String> values, Class<T> clazz) {
        List<T> result = new LinkedList<>();
        if (values != null) {
            for (String item : values) {
                T enumItem = transformEnumValue(item, clazz);
                if (enumItem != null) {
                    result.add(enumItem);
                }
            }
        }

        return result;
    }
}
