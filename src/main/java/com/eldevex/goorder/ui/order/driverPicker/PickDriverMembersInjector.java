package com.eldevex.goorder.ui.order.driverPicker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * This class binds
 * presenter [{@link DriverPickerPresenter}]
 * view [@link PickDriverView]
 * by injecting instance of presenter inside view.
 */
public final class PickDriverMembersInjector implements MembersInjector<PickDriverView> {
  /**
   * Supplies a presenter on each get(), and every injection asks it once.
   */
  private final Provider<DriverPickerPresenter> presenterProvider;

  public PickDriverMembersInjector(Provider<DriverPickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickDriverView> create(Provider<DriverPickerPresenter> presenterProvider) {
    return new PickDriverMembersInjector(presenterProvider);
  }

  /**
   * Injects presenter inside view.
   *
   * @param instance view on which presenter injection action will be performed.
   * @param presenter instance of presenter which will be inject inside view.
   */
  public static void injectPresenter(PickDriverView instance, DriverPickerPresenter presenter) {
    instance.presenter = presenter;
  }

   /**
    * Used by injectMembers and callable directly. Either way the view gets whatever the provider
    * returns at that moment.
    */
   public void inject(PickDriverView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

   @Override
   public void injectMembers(PickDriverView instance) {
    inject(instance);
  }
}
