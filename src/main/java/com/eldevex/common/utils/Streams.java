/*
 * A small eager stream over a collection. Each call to map, filter or distinct builds a new
 * collection at once and wraps it in a fresh Streams, leaving the source untouched, while count,
 * sum and toList end the chain. Nothing is lazy, so each step makes a full pass over the items.
 */
package com.eldevex.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class Streams<T> {
    private final Collection<T> items;

    private Streams(Collection<T> items) {
        this.items = items;
    }

    public static <T> Streams<T> on(Collection<T> items) {
        return new Streams<>(items);
    }

    public <R> Streams<R> map(Function<? super T, ? extends R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : items) result.add(mapper.apply(item));
        return new Streams<>(result);
    }

    public Streams<T> distinct() {
        // LinkedHashSet drops repeats by equals and hashCode and keeps the order in which items
        // first appear, e.g. [b, a, b] -> [b, a].
        return new Streams<>(new LinkedHashSet<>(items));
    }

    public Streams<T> filter(Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : items) if (predicate.test(item)) result.add(item);
        return new Streams<>(result);
    }

    public long count(Predicate<? super T> predicate) {
        return filter(predicate).items.size();
    }

    public double sum(DoubleSelector<? super T> selector) {
        double sum = 0;
        for (T item : items) sum += selector.select(item);
        return sum;
    }

    public ArrayList<T> toList() {
        return new ArrayList<>(items);
    }
}
