/*
 * Provides an HttpClientConfig by asking the AppModule for a new PlatformTlsConfig on each get
 * call, and throws NullPointerException on a null result.
 */
package com.eldevex.goorder.injection.app;

import app.net.ssl.HttpClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CustomTrustOkHttpBuilderFactory implements Provider<HttpClientConfig> {
  private final AppModule module;

  public CustomTrustOkHttpBuilderFactory(AppModule module) {
    this.module = module;
  }

  public static CustomTrustOkHttpBuilderFactory create(AppModule module) {
    return new CustomTrustOkHttpBuilderFactory(module);
  }

  /**
   * Static so a caller that holds an AppModule can build the config without a factory instance.
   */
  public static HttpClientConfig customTrustOkHttpBuilder(AppModule instance) {
    return Preconditions.checkNotNull(instance.createHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpClientConfig get() {
    return customTrustOkHttpBuilder(module);
  }
}
