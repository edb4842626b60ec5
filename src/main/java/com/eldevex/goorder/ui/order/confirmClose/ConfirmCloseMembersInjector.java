/*
 * Gives a ConfirmCloseView its presenter. The injector keeps a provider from construction, and
 * each inject or injectMembers call takes one presenter from that provider and stores it in the
 * view's presenter field.
 */
package com.eldevex.goorder.ui.order.confirmClose;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmCloseMembersInjector implements MembersInjector<ConfirmCloseView> {
   private final Provider<ConfirmClosePresenter> presenterProvider;

  public ConfirmCloseMembersInjector(Provider<ConfirmClosePresenter> presenterProvider) {
       
       this.presenterProvider = presenterProvider;
   }

  public static MembersInjector<ConfirmCloseView> create(Provider<ConfirmClosePresenter> presenterProvider) {
       return new ConfirmCloseMembersInjector(presenterProvider);
   }

  public static void injectPresenter(ConfirmCloseView instance, ConfirmClosePresenter presenter) {
       instance.presenter = presenter;
   }

   public void inject(ConfirmCloseView instance) {
       // get() is called once for every injection, so whether views share a presenter depends on
       // how the provider is scoped.
       injectPresenter(instance, presenterProvider.get());
   }

   @Override
   public void injectMembers(ConfirmCloseView instance) {
       inject(instance);
   }
}
