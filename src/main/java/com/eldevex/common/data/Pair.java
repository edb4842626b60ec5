/*
 * Immutable holder of two values of independent types; create infers both types from its
 * arguments.
 */
package com.eldevex.common.data;

public class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<>(first, second);
    }
}
