package com.eldevex.common.utils;

/** The number an item stands for (Streams.sum). */
public interface DoubleSelector<T> {
    double select(T value);
}
