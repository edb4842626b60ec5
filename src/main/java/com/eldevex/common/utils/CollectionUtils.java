/*
 * Builds a modifiable ArrayList from varargs, unlike Arrays.asList, whose fixed-size list rejects
 * add and remove.
 */
package com.eldevex.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
