package com.eldevex.goorder.services.impl;

import app.task.TaskErrorHandler;

import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.OnlineChecker;
import com.eldevex.goorder.domain.interfaces.services.SyncService;
import com.eldevex.goorder.domain.interfaces.services.TerminalService;

import g.a.a;

public final class BackgroundSyncRunnerFactory implements a {
    private final g.a.a<SyncService> refreshProvider;

    private final g.a.a<TaskErrorHandler> errorReporterProvider;

    private final g.a.a<OnlineChecker> reportPolicyProvider;

    private final g.a.a<TerminalService> watchdogProvider;
    private final g.a.a<EventBus> eventBusProvider;

    public BackgroundSyncRunnerFactory(g.a.a<SyncService> refreshProvider,
            g.a.a<TaskErrorHandler> errorReporterProvider,
            g.a.a<OnlineChecker> reportPolicyProvider,
            g.a.a<TerminalService> watchdogProvider,
            g.a.a<EventBus> eventBusProvider) {
        this.refreshProvider = refreshProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.reportPolicyProvider = reportPolicyProvider;
        this.watchdogProvider = watchdogProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static BackgroundSyncRunnerFactory create(g.a.a<SyncService> refreshProvider,
            g.a.a<TaskErrorHandler> errorReporterProvider,
            g.a.a<OnlineChecker> reportPolicyProvider, g.a.a<TerminalService> watchdogProvider,
            g.a.a<EventBus> eventBusProvider) {
        return new BackgroundSyncRunnerFactory(refreshProvider, errorReporterProvider, reportPolicyProvider, watchdogProvider, eventBusProvider);
    }

    public static BackgroundSyncRunner newInstance(SyncService refreshService,
            TaskErrorHandler errorReporter, OnlineChecker reportPolicy, TerminalService watchdog,
            EventBus eventBus) {
        return new BackgroundSyncRunner(refreshService, errorReporter, reportPolicy, watchdog, eventBus);
    }

    @Override
    public BackgroundSyncRunner get() {
        return newInstance(refreshProvider.get(), errorReporterProvider.get(), reportPolicyProvider.get(), watchdogProvider.get(), eventBusProvider.get());
    }
}
