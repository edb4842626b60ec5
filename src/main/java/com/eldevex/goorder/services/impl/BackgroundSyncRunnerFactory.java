/*
 * Supplies BackgroundSyncRunner instances through the javax.inject Provider interface. create
 * wraps five providers, and get resolves each of them once per call and passes the results to
 * newInstance, which calls the constructor directly. Every get therefore returns a new runner with
 * its own running flag and thread state. The static newInstance can be used alone when the
 * dependencies are already at hand.
 */
package com.eldevex.goorder.services.impl;

import app.task.TaskErrorHandler;

import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.OnlineChecker;
import com.eldevex.goorder.domain.interfaces.services.SyncService;
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService;

import javax.inject.Provider;

public final class BackgroundSyncRunnerFactory implements Provider<BackgroundSyncRunner> {
    private final Provider<SyncService> refreshProvider;

    private final Provider<TaskErrorHandler> errorReporterProvider;

    private final Provider<OnlineChecker> reportPolicyProvider;

    private final Provider<LocationTrackingService> watchdogProvider;
    private final Provider<EventBus> eventBusProvider;

    public BackgroundSyncRunnerFactory(Provider<SyncService> refreshProvider,
            Provider<TaskErrorHandler> errorReporterProvider,
            Provider<OnlineChecker> reportPolicyProvider,
            Provider<LocationTrackingService> watchdogProvider,
            Provider<EventBus> eventBusProvider) {
        this.refreshProvider = refreshProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.reportPolicyProvider = reportPolicyProvider;
        this.watchdogProvider = watchdogProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static BackgroundSyncRunnerFactory create(Provider<SyncService> refreshProvider,
            Provider<TaskErrorHandler> errorReporterProvider,
            Provider<OnlineChecker> reportPolicyProvider, Provider<LocationTrackingService> watchdogProvider,
            Provider<EventBus> eventBusProvider) {
        return new BackgroundSyncRunnerFactory(refreshProvider, errorReporterProvider, reportPolicyProvider, watchdogProvider, eventBusProvider);
    }

    public static BackgroundSyncRunner newInstance(SyncService refreshService,
            TaskErrorHandler errorReporter, OnlineChecker reportPolicy, LocationTrackingService watchdog,
            EventBus eventBus) {
        // Arguments go to the constructor in the order sync service, error handler, online
        // checker, location service, event bus.
        return new BackgroundSyncRunner(refreshService, errorReporter, reportPolicy, watchdog, eventBus);
    }

    @Override
    public BackgroundSyncRunner get() {
        // Two calls yield two independent runners. If both were started, each would post its own
        // jobs, so every sync, update and location send would run twice.
        return newInstance(refreshProvider.get(), errorReporterProvider.get(), reportPolicyProvider.get(), watchdogProvider.get(), eventBusProvider.get());
    }
}
