/*
 * isOneShot returns false for any subscriber, without reading the argument.
 */
package com.eldevex.goorder.domain.model.other.callback;

public final class EventSubscriptions {
    public static boolean isOneShot(final EventSubscriber<?> eventSubscriber) {
        return false;
    }
}
