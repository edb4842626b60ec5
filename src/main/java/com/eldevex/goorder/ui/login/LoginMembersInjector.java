/*
 * Gives a LoginView its presenter: each injectMembers call asks the stored Provider for a
 * LoginPresenter and hands it to injectPresenter.
 */
package com.eldevex.goorder.ui.login;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginMembersInjector implements MembersInjector<LoginView> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginMembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginView> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginMembersInjector(presenterProvider);
  }

  public static void injectPresenter(LoginView instance, LoginPresenter presenter) {
    // This writes the field directly, so LoginView's presenter cannot be private; passing a null
    // view throws NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(LoginView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
