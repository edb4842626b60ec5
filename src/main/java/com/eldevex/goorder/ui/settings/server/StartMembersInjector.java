/*
 * Gives a StartView its presenter: injectMembers asks the Provider kept since create or
 * construction for a StartPresenter, then stores it through injectPresenter.
 */
package com.eldevex.goorder.ui.settings.server;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StartMembersInjector implements MembersInjector<StartView> {
  private final Provider<StartPresenter> presenterProvider;

  public StartMembersInjector(Provider<StartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartView> create(Provider<StartPresenter> presenterProvider) {
    return new StartMembersInjector(presenterProvider);
  }

  public static void injectPresenter(StartView instance, StartPresenter presenter) {
    // Assigns the field directly, so StartView's presenter must be non-private; a null view throws
    // NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(StartView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
