/*
 * Supplies DataSyncService instances through the javax.inject Provider interface from six
 * providers: data notifier, error handler, data loader, validity checker, session service and
 * last-sync date store. get resolves each provider once per call and hands the results to
 * newInstance, which calls the DataSyncService constructor directly, so every call yields a new
 * service. The static newInstance serves callers that already hold the dependencies.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.interfaces.services.ValidityChecker;
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier;

import app.task.TaskErrorHandler;

import javax.inject.Provider;

public final class SyncWorkerFactory implements Provider<DataSyncService> {
    private final Provider<SyncDataNotifier> registryProvider;

    /**
     * The field names do not follow the types here: clientProvider yields the TaskErrorHandler,
     * sessionProvider the SyncDataLoader, and configProvider the ValidityChecker.
     */
    private final Provider<TaskErrorHandler> clientProvider;

    private final Provider<SyncDataLoader> sessionProvider;

    private final Provider<ValidityChecker> configProvider;

    private final Provider<SessionService> userServiceProvider;

    private final Provider<ScopeLastSyncDates> lastSyncProvider;

    public SyncWorkerFactory(Provider<SyncDataNotifier> registryProvider,
            Provider<TaskErrorHandler> clientProvider, Provider<SyncDataLoader> sessionProvider,
            Provider<ValidityChecker> configProvider, Provider<SessionService> userServiceProvider,
            Provider<ScopeLastSyncDates> lastSyncProvider) {
        this.registryProvider = registryProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.userServiceProvider = userServiceProvider;
        this.lastSyncProvider = lastSyncProvider;
    }

    public static SyncWorkerFactory create(
            Provider<SyncDataNotifier> registryProvider,
            Provider<TaskErrorHandler> clientProvider, Provider<SyncDataLoader> sessionProvider,
            Provider<ValidityChecker> configProvider, Provider<SessionService> userServiceProvider,
            Provider<ScopeLastSyncDates> lastSyncProvider) {
        return new SyncWorkerFactory(registryProvider, clientProvider, sessionProvider, configProvider, userServiceProvider, lastSyncProvider);
    }

    public static DataSyncService newInstance(SyncDataNotifier modelPersister,
            TaskErrorHandler errorHandler, SyncDataLoader syncDataLoader, ValidityChecker validityChecker,
            SessionService userService, ScopeLastSyncDates scopeLastSyncDates) {
        // Arguments pass to the constructor in the same order newInstance receives them.
        return new DataSyncService(modelPersister, errorHandler, syncDataLoader, validityChecker, userService, scopeLastSyncDates);
    }

    @Override
    public DataSyncService get() {
        // If lastSyncProvider is a ScopeLastSyncDatesFactory, each service built here gets its own
        // empty date map.
        return newInstance(registryProvider.get(), clientProvider.get(), sessionProvider.get(), configProvider.get(), userServiceProvider.get(), lastSyncProvider.get());
    }
}
