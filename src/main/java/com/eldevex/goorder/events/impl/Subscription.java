package com.eldevex.goorder.events.impl;

import com.eldevex.goorder.domain.model.other.callback.EventSubscriber;

class Subscription {
    final EventSubscriber listener;
    final boolean async;

    Subscription(EventSubscriber listener, boolean async) {
        this.listener = listener;
        this.async = async;
    }
}
