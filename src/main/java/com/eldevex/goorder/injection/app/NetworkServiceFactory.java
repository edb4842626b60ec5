/*
 * Provides a ReadyChecker by fetching a Context from its provider and having the AppModule wrap it
 * in a new NetworkServiceImpl. Throws NullPointerException if the module returns null.
 */
package com.eldevex.goorder.injection.app;

import android.content.Context;

import com.eldevex.goorder.domain.interfaces.services.ReadyChecker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NetworkServiceFactory implements Provider<ReadyChecker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NetworkServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new NetworkServiceFactory(module, contextProvider);
  }

  public static ReadyChecker networkService(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.createNetworkService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReadyChecker get() {
    // The Context comes from contextProvider. The module's own stored Context is not read here.
    return networkService(module, contextProvider.get());
  }
}
