/*
 * Gives a RemoteConnectionView its RemoteConnectionPresenter. create or the constructor holds a
 * Provider, and each injectMembers call takes one presenter from it and sets the view's field via
 * injectPresenter.
 */
package com.eldevex.goorder.ui.settings.server.type;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServerTypeMembersInjector implements MembersInjector<RemoteConnectionView> {
  private final Provider<RemoteConnectionPresenter> presenterProvider;

  public ServerTypeMembersInjector(Provider<RemoteConnectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RemoteConnectionView> create(
      Provider<RemoteConnectionPresenter> presenterProvider) {
    return new ServerTypeMembersInjector(presenterProvider);
  }

  public static void injectPresenter(RemoteConnectionView instance,
      RemoteConnectionPresenter presenter) {
    // A plain field assignment, so RemoteConnectionView's presenter cannot be private; passing a
    // null view throws NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(RemoteConnectionView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
