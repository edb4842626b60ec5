package com.eldevex.goorder.ui.order.rejectReason;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * This class binds
 * presenter [{@link RejectReasonPresenter}]
 * view [@link RejectReasonView]
 * by injecting instance of presenter inside view.
 */
public final class RejectReasonMembersInjector implements MembersInjector<RejectReasonView> {
  private final Provider<RejectReasonPresenter> provider;

  public RejectReasonMembersInjector(Provider<RejectReasonPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RejectReasonView> create(Provider<RejectReasonPresenter> provider) {
    return new RejectReasonMembersInjector(provider);
  }

  /**
   * Injects presenter inside view.
   *
   * @param instance view on which presenter injection action will be performed.
   * @param presenter instance of presenter which will be inject inside view.
   */
  public static void injectPresenter(RejectReasonView instance, RejectReasonPresenter presenter) {
    // The presenter field is written directly, so the view must keep it visible from this package.
    instance.presenter = presenter;
  }

   public void inject(RejectReasonView instance) {
    // Each injection calls get(). The provider's scope decides whether views share one presenter.
    injectPresenter(instance, provider.get());
  }

   @Override
   public void injectMembers(RejectReasonView instance) {
    inject(instance);
  }
}
