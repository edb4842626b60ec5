/*
 * Gives a SupportView its presenter: create or the constructor keeps the Provider, and
 * injectMembers takes one presenter from it per call and stores it via injectPresenter.
 */
package com.eldevex.goorder.ui.login2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportMembersInjector implements MembersInjector<SupportView> {
  private final Provider<SupportPresenter> presenterProvider;

  public SupportMembersInjector(Provider<SupportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportView> create(Provider<SupportPresenter> presenterProvider) {
    return new SupportMembersInjector(presenterProvider);
  }

  public static void injectPresenter(SupportView instance, SupportPresenter presenter) {
    // A plain field assignment, so SupportView's presenter must not be private; a null view throws
    // NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SupportView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
