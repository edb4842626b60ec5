package com.eldevex.goorder.domain.model.other.callback;

/**
 * Raw Event bound, so T may be any Event subclass, whatever its payload.
 */
public interface EventSubscriber<T extends Event> {
    // true: the bus drops this subscriber after delivering it one event (EventDispatcher.publish)
    boolean isOneShot();
    void onCallback(final T event);
}
