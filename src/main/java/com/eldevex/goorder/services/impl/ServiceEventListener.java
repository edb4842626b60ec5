/*
 * Subscribes a ServiceManager to LogoutEvent: each delivered event goes to ServiceManager.onEvent,
 * which stops the managed Android service. Whether the subscription ends after the first event is
 * decided by EventSubscriptions.isOneShot.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.domain.model.other.callback.EventSubscriber;
import com.eldevex.goorder.domain.model.other.callback.EventSubscriptions;
import com.eldevex.goorder.domain.model.other.callback.LogoutEvent;

public final class ServiceEventListener implements EventSubscriber<LogoutEvent> {
    public final ServiceManager serviceManager;

    public ServiceEventListener(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public boolean isOneShot() {
        return EventSubscriptions.isOneShot(this);
    }

    @Override
    public final void onCallback(LogoutEvent logoutDeviceEvent) {
        serviceManager.onEvent(logoutDeviceEvent);
    }
}
