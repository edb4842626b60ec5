/*
 * Subscribes an IntervalTaskService to LogoutEvent: each delivered event goes to onPhoneCallEvent,
 * which cancels that service's KEEP_CHECKING_PHONE_CALL_LISTENER_STATE task group.
 * EventSubscriptions.isOneShot decides whether the subscription ends after the first event.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.domain.model.other.callback.EventSubscriber;
import com.eldevex.goorder.domain.model.other.callback.EventSubscriptions;
import com.eldevex.goorder.domain.model.other.callback.LogoutEvent;

public final class TaskEventListener implements EventSubscriber<LogoutEvent> {
    public final IntervalTaskService taskService;

    public TaskEventListener(IntervalTaskService taskService) {
        this.taskService = taskService;
    }

    @Override
    public boolean isOneShot() {
        return EventSubscriptions.isOneShot(this);
    }

    @Override
    public final void onCallback(LogoutEvent logoutDeviceEvent) {
        taskService.onPhoneCallEvent(logoutDeviceEvent);
    }
}
