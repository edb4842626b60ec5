/*
 * In-process event bus keyed by the event's runtime class name. subscribe appends a listener to
 * that class's list. publish queues each matching listener either on a new worker from the
 * main-thread scheduler or on the background executor, so callbacks run after publish returns.
 * One-shot listeners are removed right after their callback is queued.
 */
package com.eldevex.goorder.events.impl;

import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common.executor.MainThreadExecutor;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.model.other.callback.Event;
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EventDispatcher implements EventBus {
    /**
     * Maps a fully qualified event class name to its subscriptions in registration order; a list
     * is created on first subscribe and stays in the map even when empty.
     */
    private final HashMap<String, List<Subscription>> listenersByType = new HashMap<>();
    private final MainThreadExecutor callbackExecutor;
    private final BackgroundExecutor backgroundExecutor;

    public EventDispatcher(MainThreadExecutor callbackExecutor, BackgroundExecutor backgroundExecutor) {
        this.callbackExecutor = callbackExecutor;
        this.backgroundExecutor = backgroundExecutor;
    }

    private boolean hasListener(EventSubscriber subscriber, List<Subscription> listeners) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).listener.equals(subscriber)) {
                return true;
            }
        }
        return false;
    }

    private void addListener(Class<? extends Event> eventType, EventSubscriber callback, boolean onMainThread) {
        String className = eventType.getName();
        List<Subscription> listeners = this.listenersByType.get(className);
        if (listeners == null) {
            listeners = new ArrayList<>();
            this.listenersByType.put(className, listeners);
        }
        // A repeated subscribe with an equal listener is ignored and keeps the first onMainThread
        // setting.
        if (!this.hasListener(callback, listeners)) {
            listeners.add(new Subscription(callback, onMainThread));
        }
    }

    private void removeListener(EventSubscriber callback, List<Subscription> listeners) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).listener.equals(callback)) {
                // Removes only the first match, which is enough because addListener keeps one
                // entry per listener and type.
                listeners.remove(i);
                return;
            }
        }
    }

    @Override
    public void publish(final Event event) {
        // Matching uses the exact runtime class, so subscribers to a superclass or interface of
        // the event are not called.
        String eventClassName = event.getClass().getName();
        List<Subscription> listeners = this.listenersByType.get(eventClassName);
        if (listeners != null) {
            // Iterate over a copy so one-shot listeners can be removed while dispatching.
            List<Subscription> tmpListeners = new LinkedList<>(listeners);
            for (final Subscription subscription : tmpListeners) {
                // The callback is only queued here, so it still runs for a one-shot listener that
                // is removed below.
                final Runnable callback = () -> subscription.listener.onCallback(event);
                if (subscription.onMainThread) {
                    callbackExecutor.getScheduler().createWorker().schedule(callback);
                } else {
                    backgroundExecutor.execute(callback);
                }
                if (subscription.listener.isOneShot()) {
                    // Re-reads the stored list from the map so the removal hits the live list, not
                    // the copy being iterated.
                    listeners = this.listenersByType.get(eventClassName);
                    this.removeListener(subscription.listener, listeners);
                }
            }
        }
    }

    @Override
    public <T extends Event> void subscribe(Class<T> eventType, EventSubscriber<T> callback) {
        this.addListener(eventType, callback, true);
    }

    @Override
    public void unsubscribe(EventSubscriber callback) {
        // Removes the callback from every event type it joined; lists it never joined are scanned
        // with no effect.
        for (String className : this.listenersByType.keySet()) {
            List<Subscription> listeners = this.listenersByType.get(className);
            this.removeListener(callback, listeners);
        }
    }
}
