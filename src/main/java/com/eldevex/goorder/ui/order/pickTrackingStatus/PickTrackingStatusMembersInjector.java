package com.eldevex.goorder.ui.order.pickTrackingStatus;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * This class binds
 * presenter [{@link PickTrackingStatusPresenter}]
 * view [@link PickTrackingStatusView]
 * by injecting instance of presenter inside view.
 */
public final class PickTrackingStatusMembersInjector implements MembersInjector<PickTrackingStatusView> {
  /**
   * Set once in the constructor; each inject call asks it for a presenter.
   */
  private final Provider<PickTrackingStatusPresenter> provider;

  public PickTrackingStatusMembersInjector(Provider<PickTrackingStatusPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PickTrackingStatusView> create(Provider<PickTrackingStatusPresenter> provider) {
    return new PickTrackingStatusMembersInjector(provider);
  }

  /**
   * Injects presenter inside view.
   *
   * @param instance view on which presenter injection action will be performed.
   * @param presenter instance of presenter which will be inject inside view.
   */
  public static void injectPresenter(PickTrackingStatusView instance, PickTrackingStatusPresenter presenter) {
    // Writes the view's field directly, so the view's presenter field must stay visible from this
    // package.
    instance.presenter = presenter;
  }

   public void inject(PickTrackingStatusView instance) {
    // A fresh get() per call. Whether views share a presenter depends on the provider's scope.
    injectPresenter(instance, provider.get());
  }

   @Override
   public void injectMembers(PickTrackingStatusView instance) {
    inject(instance);
  }
}
