package com.eldevex.goorder.ui.order.pickpayment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * This class binds
 * presenter [{@link PickPaymentPresenter}]
 * view [@link PickPaymentView]
 * by injecting instance of presenter inside view.
 */
public final class PickPaymentMembersInjector implements MembersInjector<PickPaymentView> {
  private final Provider<PickPaymentPresenter> presenterProvider;

  public PickPaymentMembersInjector(Provider<PickPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickPaymentView> create(Provider<PickPaymentPresenter> presenterProvider) {
    return new PickPaymentMembersInjector(presenterProvider);
  }

  /**
   * Injects presenter inside view.
   *
   * @param instance view on which presenter injection action will be performed.
   * @param presenter instance of presenter which will be inject inside view.
   */
  public static void injectPresenter(PickPaymentView instance, PickPaymentPresenter presenter) {
    // Assigns the view's field directly, so that field must stay reachable from this package.
    instance.presenter = presenter;
  }

   public void inject(PickPaymentView instance) {
    // Calls get() on every injection. Whether a new presenter comes back depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

   @Override
   public void injectMembers(PickPaymentView instance) {
    inject(instance);
  }
}
