package com.eldevex.common.data;

/**
 * Immutable holder for a value that may be null. hasValue is false exactly when the value is null,
 * so of(null) behaves like empty().
 */
public class MaybeValue<T> {

    private final T value;

    public MaybeValue(T value) {
        this.value = value;
    }

    public static <T> MaybeValue<T> empty() {
        return new MaybeValue<>(null);
    }

    public static <T> MaybeValue<T> of(T value) {
        return new MaybeValue<>(value);
    }

    public T getValue() {
        return value;
    }

    public boolean hasValue() {
        return value != null;
    }

    public MaybeValue() {
        value = null;
    }
}
