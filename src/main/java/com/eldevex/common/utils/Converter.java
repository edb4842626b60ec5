/*
 * A one-way function from A to B that throws no checked exceptions.
 */
package com.eldevex.common.utils;

public interface Converter<A, B> {
    B apply(A value);
}
