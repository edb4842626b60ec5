/*
 * Provides a MainThreadExecutor. get calls the static providesIPostExecutionThread, which asks the
 * AppModule for a new MainThreadPostExecution and throws NullPointerException if it gets null.
 */
package com.eldevex.goorder.injection.app;

import com.eldevex.common.executor.MainThreadExecutor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PostExecutionThreadFactory implements Provider<MainThreadExecutor> {
  private final AppModule module;

  public PostExecutionThreadFactory(AppModule module) {
    this.module = module;
  }

  public static PostExecutionThreadFactory create(AppModule module) {
    return new PostExecutionThreadFactory(module);
  }

  public static MainThreadExecutor providesIPostExecutionThread(AppModule instance) {
    return Preconditions.checkNotNull(instance.createPostExecutionThread(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainThreadExecutor get() {
    // Nothing is cached here, so two get calls return two separate executor objects.
    return providesIPostExecutionThread(module);
  }
}
