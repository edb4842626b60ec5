package com.eldevex.goorder.cache;

import com.eldevex.goorder.domain.interfaces.services.ModelPersister;
import com.eldevex.goorder.sync.OrderSyncService;

import javax.inject.Provider;

public final class TaskRunnerFactory implements Provider<TaskRunner> {
    private final Provider<ModelPersister> registryProvider;
    private final Provider<OrderSyncService> taskProvider;

    public TaskRunnerFactory(
            Provider<ModelPersister> registryProvider, Provider<OrderSyncService> taskProvider) {
        this.registryProvider = registryProvider;
        this.taskProvider = taskProvider;
    }

    public static TaskRunnerFactory create(
            Provider<ModelPersister> registryProvider, Provider<OrderSyncService> taskProvider) {
        return new TaskRunnerFactory(registryProvider, taskProvider);
    }

    public static TaskRunner newInstance(ModelPersister registry, OrderSyncService syncTask) {
        return new TaskRunner(registry, syncTask);
    }

    @Override
    public TaskRunner get() {
        return newInstance(registryProvider.get(), taskProvider.get());
    }
}
