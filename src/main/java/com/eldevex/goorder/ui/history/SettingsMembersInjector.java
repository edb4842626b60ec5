/*
 * Gives a SettingsView its presenter: injectMembers pulls one SettingsPresenter from the Provider
 * held since create or the constructor, then stores it through injectPresenter.
 */
package com.eldevex.goorder.ui.history;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsMembersInjector implements MembersInjector<SettingsView> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsMembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsView> create(Provider<SettingsPresenter> presenterProvider) {
    return new SettingsMembersInjector(presenterProvider);
  }

  public static void injectPresenter(SettingsView instance, SettingsPresenter presenter) {
    // Assigns the field directly, so SettingsView must expose presenter as non-private; a null
    // view throws NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
