/*
 * Provides a BackgroundExecutor by asking the AppModule, through the static
 * providesIThreadExecutor, for a new JobThreadExecutor. A null result throws NullPointerException.
 */
package com.eldevex.goorder.injection.app;

import com.eldevex.common.executor.BackgroundExecutor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ThreadExecutorFactory implements Provider<BackgroundExecutor> {
  private final AppModule module;

  public ThreadExecutorFactory(AppModule module) {
    this.module = module;
  }

  public static ThreadExecutorFactory create(AppModule module) {
    return new ThreadExecutorFactory(module);
  }

  public static BackgroundExecutor providesIThreadExecutor(AppModule instance) {
    return Preconditions.checkNotNull(instance.createThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BackgroundExecutor get() {
    // With no caching here, every get call creates another JobThreadExecutor object.
    return providesIThreadExecutor(module);
  }
}
