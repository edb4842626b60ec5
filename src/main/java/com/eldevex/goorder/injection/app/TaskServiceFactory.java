/*
 * Provides a TaskService by taking a TaskErrorHandler and an EventBus from two providers and
 * having the AppModule build a new IntervalTaskService from them. It lives in the module's package
 * because createTaskService is package-private. If the module returns null, checkNotNull throws
 * NullPointerException with the given message.
 */
package com.eldevex.goorder.injection.app;

import app.task.TaskErrorHandler;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.TaskService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TaskServiceFactory implements Provider<TaskService> {
  private final AppModule module;

  private final Provider<TaskErrorHandler> errorServiceProvider;

  private final Provider<EventBus> eventBusServiceProvider;

  public TaskServiceFactory(AppModule module, Provider<TaskErrorHandler> errorServiceProvider,
      Provider<EventBus> eventBusServiceProvider) {
    this.module = module;
    this.errorServiceProvider = errorServiceProvider;
    this.eventBusServiceProvider = eventBusServiceProvider;
  }

  public static TaskServiceFactory create(AppModule module,
      Provider<TaskErrorHandler> errorServiceProvider,
      Provider<EventBus> eventBusServiceProvider) {
    return new TaskServiceFactory(module, errorServiceProvider, eventBusServiceProvider);
  }

  public static TaskService taskService(AppModule instance, TaskErrorHandler errorHandler,
      EventBus eventBus) {
    return Preconditions.checkNotNull(instance.createTaskService(errorHandler, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TaskService get() {
    // The error handler is resolved before the event bus. Both are requested again on each call
    // because the factory stores neither.
    return taskService(module, errorServiceProvider.get(), eventBusServiceProvider.get());
  }
}
