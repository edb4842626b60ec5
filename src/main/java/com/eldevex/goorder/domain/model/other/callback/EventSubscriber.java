package com.eldevex.goorder.domain.model.other.callback;

public interface EventSubscriber<T extends Event> {
    boolean isSubscribed();
    void onCallback(final T event);
}
