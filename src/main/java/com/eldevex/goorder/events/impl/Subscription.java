/*
 * Pairs a listener with the thread choice that EventDispatcher uses when it publishes to that
 * listener.
 */
package com.eldevex.goorder.events.impl;

import com.eldevex.goorder.domain.model.other.callback.EventSubscriber;

class Subscription {
    final EventSubscriber listener;
    final boolean onMainThread;

    Subscription(EventSubscriber listener, boolean onMainThread) {
        this.listener = listener;
        this.onMainThread = onMainThread;
    }
}
