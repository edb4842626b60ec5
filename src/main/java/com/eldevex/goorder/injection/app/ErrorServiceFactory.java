/*
 * Provides a TaskErrorHandler that the AppModule builds from a ReadyChecker taken from another
 * Provider. Each get call asks that provider first, then has the module construct a new
 * ErrorReporter, and throws NullPointerException if the module returns null.
 */
package com.eldevex.goorder.injection.app;

import app.task.TaskErrorHandler;
import com.eldevex.goorder.domain.interfaces.services.ReadyChecker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ErrorServiceFactory implements Provider<TaskErrorHandler> {
  private final AppModule module;

  private final Provider<ReadyChecker> networkServiceProvider;

  public ErrorServiceFactory(AppModule module, Provider<ReadyChecker> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static ErrorServiceFactory create(AppModule module,
      Provider<ReadyChecker> networkServiceProvider) {
    return new ErrorServiceFactory(module, networkServiceProvider);
  }

  public static TaskErrorHandler errorService(AppModule instance,
      ReadyChecker networkService) {
    return Preconditions.checkNotNull(instance.createErrorService(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TaskErrorHandler get() {
    // networkServiceProvider.get runs on every call, and this factory keeps no copy of its result.
    return errorService(module, networkServiceProvider.get());
  }
}
