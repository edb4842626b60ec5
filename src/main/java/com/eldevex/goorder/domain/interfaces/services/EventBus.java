/*
 * Publish-subscribe contract: a subscriber registers for one Event class, and publish hands an
 * Event out. unsubscribe takes only the subscriber and no class.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.goorder.domain.model.other.callback.Event;
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber;

public interface EventBus {

    <T extends Event> void subscribe(Class<T> clazz, EventSubscriber<T> eventSubscriber);

    void unsubscribe(EventSubscriber eventSubscriber);

    void publish(Event event);
}
