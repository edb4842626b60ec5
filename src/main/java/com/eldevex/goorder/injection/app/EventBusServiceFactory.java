/*
 * Provides an EventBus. It collects a MainThreadExecutor and a BackgroundExecutor from two
 * providers and passes them to the AppModule, which builds a new EventDispatcher. The static
 * eventBusService runs the same construction with values already in hand and throws
 * NullPointerException on a null result.
 */
package com.eldevex.goorder.injection.app;

import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common.executor.MainThreadExecutor;
import com.eldevex.goorder.domain.interfaces.services.EventBus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EventBusServiceFactory implements Provider<EventBus> {
  private final AppModule module;

  private final Provider<MainThreadExecutor> postExecutionThreadProvider;

  private final Provider<BackgroundExecutor> threadExecutorProvider;

  public EventBusServiceFactory(AppModule module,
      Provider<MainThreadExecutor> postExecutionThreadProvider,
      Provider<BackgroundExecutor> threadExecutorProvider) {
    this.module = module;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  public static EventBusServiceFactory create(AppModule module,
      Provider<MainThreadExecutor> postExecutionThreadProvider,
      Provider<BackgroundExecutor> threadExecutorProvider) {
    return new EventBusServiceFactory(module, postExecutionThreadProvider, threadExecutorProvider);
  }

  public static EventBus eventBusService(AppModule instance,
      MainThreadExecutor postExecutionThread, BackgroundExecutor threadExecutor) {
    // Arguments are matched by type, not by name. The MainThreadExecutor fills
    // createEventBusService's first parameter and the BackgroundExecutor fills its second, which
    // is named postExecutionThread there.
    return Preconditions.checkNotNull(instance.createEventBusService(postExecutionThread, threadExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventBus get() {
    // The main-thread executor is fetched before the background one, and both are fetched again on
    // each call.
    return eventBusService(module, postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }
}
