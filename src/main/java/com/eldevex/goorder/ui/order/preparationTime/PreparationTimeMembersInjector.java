package com.eldevex.goorder.ui.order.preparationTime;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * This class binds
 * presenter [{@link PickupTimePresenter}]
 * view [@link PreparationTimeView]
 * by injecting instance of presenter inside view.
 */
public final class PreparationTimeMembersInjector implements MembersInjector<PreparationTimeView> {
  private final Provider<PickupTimePresenter> provider;

  public PreparationTimeMembersInjector(Provider<PickupTimePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PreparationTimeView> create(Provider<PickupTimePresenter> provider) {
    return new PreparationTimeMembersInjector(provider);
  }

  /**
   * Injects presenter inside view.
   *
   * @param instance view on which presenter injection action will be performed.
   * @param presenter instance of presenter which will be inject inside view.
   */
  public static void injectPresenter(PreparationTimeView instance, PickupTimePresenter presenter) {
    // The view's presenter field is written directly, so it must stay visible from this package.
    instance.presenter = presenter;
  }

   public void inject(PreparationTimeView instance) {
    // One get() per injection. The provider's scope decides whether the presenter is shared.
    injectPresenter(instance, provider.get());
  }

   @Override
   public void injectMembers(PreparationTimeView instance) {
    inject(instance);
  }
}
