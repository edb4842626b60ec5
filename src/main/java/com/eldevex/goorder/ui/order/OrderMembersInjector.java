/*
 * Gives an OrderView an OrderActions instance in its presenter field: injectMembers takes one from
 * the stored Provider on each call and assigns it through injectPresenter.
 */
package com.eldevex.goorder.ui.order;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderMembersInjector implements MembersInjector<OrderView> {
  private final Provider<OrderActions> presenterProvider;

  public OrderMembersInjector(Provider<OrderActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderView> create(Provider<OrderActions> presenterProvider) {
    return new OrderMembersInjector(presenterProvider);
  }

  public static void injectPresenter(OrderView instance, OrderActions presenter) {
    // A direct field write, so OrderView's presenter cannot be private, and a null view throws
    // NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(OrderView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
