/*
 * Provides the app's SharedPreferences by delegating to AppModule.getAppPreferences, which opens
 * the fixed-name private preferences file from the module's Context. A null result throws
 * NullPointerException.
 */
package com.eldevex.goorder.injection.app;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SharedPreferencesFactory implements Provider<SharedPreferences> {
  private final AppModule module;

  public SharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  public static SharedPreferencesFactory create(AppModule module) {
    return new SharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.getAppPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    // Each call goes back to the Context's getSharedPreferences. The factory holds no reference of
    // its own.
    return provideSharedPreferences(module);
  }
}
