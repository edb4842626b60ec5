/*
 * Gives an UpdateDialog its UpdatePresenter: injectMembers asks the stored Provider for one
 * presenter per call and passes it to injectPresenter, which sets the dialog's field.
 */
package com.eldevex.goorder.ui.onboarding;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateDialogMembersInjector implements MembersInjector<UpdateDialog> {
  private final Provider<UpdatePresenter> presenterProvider;

  public UpdateDialogMembersInjector(Provider<UpdatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateDialog> create(Provider<UpdatePresenter> presenterProvider) {
    return new UpdateDialogMembersInjector(presenterProvider);
  }

  public static void injectPresenter(UpdateDialog instance, UpdatePresenter presenter) {
    // Writes the field directly, so UpdateDialog's presenter must be visible here; a null dialog
    // throws NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(UpdateDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
