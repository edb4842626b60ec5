/*
 * Provides a SessionService by fetching a RemoteServerConfig and the app's SharedPreferences from
 * two providers and having the AppModule build a new PreferencesSettingsStore over them. The
 * static provideUserPreferenceService performs that construction directly and throws
 * NullPointerException with the given message if the module returns null.
 */
package com.eldevex.goorder.injection.app;

import android.content.SharedPreferences;

import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.domain.interfaces.services.SessionService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserPreferenceServiceFactory implements Provider<SessionService> {
  private final AppModule module;

  /**
   * Yields the RemoteServerConfig that is passed as the first argument to
   * createUserPreferenceService.
   */
  private final Provider<RemoteServerConfig> userDataStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserPreferenceServiceFactory(AppModule module,
      Provider<RemoteServerConfig> userDataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.userDataStoreProvider = userDataStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static UserPreferenceServiceFactory create(AppModule module,
      Provider<RemoteServerConfig> userDataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserPreferenceServiceFactory(module, userDataStoreProvider, sharedPreferencesProvider);
  }

  public static SessionService provideUserPreferenceService(AppModule instance,
      RemoteServerConfig userDataStore, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.createUserPreferenceService(userDataStore, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionService get() {
    // Both providers are asked on each call, the config first and then the preferences. No result
    // is kept between calls.
    return provideUserPreferenceService(module, userDataStoreProvider.get(), sharedPreferencesProvider.get());
  }
}
