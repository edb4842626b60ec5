package com.eldevex.goorder.ui

import com.eldevex.goorder.domain.model.other.callback.Event
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber

class EventListenerAdapter<T : Event<*>>(private val function: (T) -> Unit) : EventSubscriber<T> {
    override fun onCallback(event: T) {
        function.invoke(event)
    }
}
