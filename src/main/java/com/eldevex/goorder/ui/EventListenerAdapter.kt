/*
 * Wraps a lambda as an EventSubscriber so a plain function can be subscribed to events, passing
 * each delivered event straight to it.
 */
package com.eldevex.goorder.ui

import com.eldevex.goorder.domain.model.other.callback.Event
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber
import com.eldevex.goorder.domain.model.other.callback.EventSubscriptions

class EventListenerAdapter<T : Event<*>>(private val function: (T) -> Unit) : EventSubscriber<T> {
    override fun isOneShot() = EventSubscriptions.isOneShot(this)

    override fun onCallback(event: T) {
        function.invoke(event)
    }
}
