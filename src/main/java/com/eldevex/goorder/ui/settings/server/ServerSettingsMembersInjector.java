package com.eldevex.goorder.ui.settings.server;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServerSettingsMembersInjector implements MembersInjector<StartView> {
  private final Provider<StartPresenter> presenterProvider;

  public ServerSettingsMembersInjector(Provider<StartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartView> create(Provider<StartPresenter> presenterProvider) {
    return new ServerSettingsMembersInjector(presenterProvider);
  }

  public static void injectPresenter(StartView instance, StartPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(StartView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
