/*
 * Provider for TaskRunner that resolves the notifier and sync service from its providers on every
 * get. Each get therefore builds a new runner, and that runner registers its task with the
 * notifier again.
 */
package com.eldevex.goorder.cache;

import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier;
import com.eldevex.goorder.sync.OrderSyncService;

import javax.inject.Provider;

public final class TaskRunnerFactory implements Provider<TaskRunner> {
    private final Provider<SyncDataNotifier> registryProvider;
    private final Provider<OrderSyncService> taskProvider;

    public TaskRunnerFactory(
            Provider<SyncDataNotifier> registryProvider, Provider<OrderSyncService> taskProvider) {
        this.registryProvider = registryProvider;
        this.taskProvider = taskProvider;
    }

    public static TaskRunnerFactory create(
            Provider<SyncDataNotifier> registryProvider, Provider<OrderSyncService> taskProvider) {
        return new TaskRunnerFactory(registryProvider, taskProvider);
    }

    /**
     * Builds a runner from dependencies that are already resolved, bypassing the providers.
     */
    public static TaskRunner newInstance(SyncDataNotifier registry, OrderSyncService syncTask) {
        return new TaskRunner(registry, syncTask);
    }

    @Override
    public TaskRunner get() {
        return newInstance(registryProvider.get(), taskProvider.get());
    }
}
