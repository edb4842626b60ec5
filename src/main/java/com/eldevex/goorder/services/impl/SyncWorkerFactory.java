package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.interfaces.services.ValidityChecker;
import com.eldevex.goorder.domain.interfaces.services.ModelPersister;

import app.task.TaskErrorHandler;

import g.a.a;

public final class SyncWorkerFactory implements a {
    private final g.a.a<ModelPersister> registryProvider;

    private final g.a.a<TaskErrorHandler> clientProvider;

    private final g.a.a<SyncDataLoader> sessionProvider;

    private final g.a.a<ValidityChecker> configProvider;

    private final g.a.a<SessionService> userServiceProvider;

    private final g.a.a<ScopeLastSyncDates> lastSyncProvider;

    public SyncWorkerFactory(g.a.a<ModelPersister> registryProvider,
            g.a.a<TaskErrorHandler> clientProvider, g.a.a<SyncDataLoader> sessionProvider,
            g.a.a<ValidityChecker> configProvider, g.a.a<SessionService> userServiceProvider,
            g.a.a<ScopeLastSyncDates> lastSyncProvider) {
        this.registryProvider = registryProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.userServiceProvider = userServiceProvider;
        this.lastSyncProvider = lastSyncProvider;
    }

    public static SyncWorkerFactory create(
            g.a.a<ModelPersister> registryProvider,
            g.a.a<TaskErrorHandler> clientProvider, g.a.a<SyncDataLoader> sessionProvider,
            g.a.a<ValidityChecker> configProvider, g.a.a<SessionService> userServiceProvider,
            g.a.a<ScopeLastSyncDates> lastSyncProvider) {
        return new SyncWorkerFactory(registryProvider, clientProvider, sessionProvider, configProvider, userServiceProvider, lastSyncProvider);
    }

    public static DataSyncService newInstance(ModelPersister modelPersister,
            TaskErrorHandler errorHandler, SyncDataLoader syncDataLoader, ValidityChecker validityChecker,
            SessionService userService, ScopeLastSyncDates scopeLastSyncDates) {
        return new DataSyncService(modelPersister, errorHandler, syncDataLoader, validityChecker, userService, scopeLastSyncDates);
    }

    @Override
    public DataSyncService get() {
        return newInstance(registryProvider.get(), clientProvider.get(), sessionProvider.get(), configProvider.get(), userServiceProvider.get(), lastSyncProvider.get());
    }
}
