/*
 * Provides TaskDependencies built from a BackgroundExecutor, a MainThreadExecutor and a
 * TaskErrorHandler, each fetched from its own provider and passed to AppModule.createUseCaseInfo.
 * The module adds a do-nothing task callback as the fourth value. The static useCaseInfo runs the
 * same construction from values already in hand and throws NullPointerException if the module
 * returns null.
 */
package com.eldevex.goorder.injection.app;

import app.task.TaskDependencies;
import app.task.TaskErrorHandler;
import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common.executor.MainThreadExecutor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UseCaseInfoFactory implements Provider<TaskDependencies> {
  private final AppModule module;

  private final Provider<BackgroundExecutor> threadExecutorProvider;

  private final Provider<MainThreadExecutor> postExecutionThreadProvider;

  private final Provider<TaskErrorHandler> errorServiceProvider;

  public UseCaseInfoFactory(AppModule module, Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<MainThreadExecutor> postExecutionThreadProvider,
      Provider<TaskErrorHandler> errorServiceProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.errorServiceProvider = errorServiceProvider;
  }

  public static UseCaseInfoFactory create(AppModule module,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<MainThreadExecutor> postExecutionThreadProvider,
      Provider<TaskErrorHandler> errorServiceProvider) {
    return new UseCaseInfoFactory(module, threadExecutorProvider, postExecutionThreadProvider, errorServiceProvider);
  }

  /**
   * Argument order matches createUseCaseInfo: background executor, main-thread executor, then
   * error handler.
   */
  public static TaskDependencies useCaseInfo(AppModule instance,
      BackgroundExecutor threadExecutor, MainThreadExecutor postExecutionThread,
      TaskErrorHandler errorService) {
    return Preconditions.checkNotNull(instance.createUseCaseInfo(threadExecutor, postExecutionThread, errorService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TaskDependencies get() {
    // The providers are queried in that same order on every call, and nothing is cached between
    // calls.
    return useCaseInfo(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), errorServiceProvider.get());
  }
}
