/*
 * Gives an OrderFilterView its presenter: create or the constructor keeps a Provider, and each
 * injectMembers call takes one OrderFilterPresenter from it and assigns it via injectPresenter.
 */
package com.eldevex.goorder.ui.orderfilter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderFilterMembersInjector implements MembersInjector<OrderFilterView> {
  private final Provider<OrderFilterPresenter> presenterProvider;

  public OrderFilterMembersInjector(Provider<OrderFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderFilterView> create(Provider<OrderFilterPresenter> presenterProvider) {
    return new OrderFilterMembersInjector(presenterProvider);
  }

  public static void injectPresenter(OrderFilterView instance, OrderFilterPresenter presenter) {
    // A direct field write, so OrderFilterView's presenter cannot be private; a null view throws
    // NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(OrderFilterView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
