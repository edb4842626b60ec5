/*
 * Gives an OrdersListView its presenter: create wraps a Provider, and each injectMembers call
 * takes one presenter from that provider and passes it to injectPresenter, which assigns the
 * view's field.
 */
package com.eldevex.goorder.ui.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrdersListMembersInjector implements MembersInjector<OrdersListView> {
  private final Provider<OrdersListPresenter> presenterProvider;

  public OrdersListMembersInjector(Provider<OrdersListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrdersListView> create(Provider<OrdersListPresenter> presenterProvider) {
    return new OrdersListMembersInjector(presenterProvider);
  }

  public static void injectPresenter(OrdersListView instance, OrdersListPresenter presenter) {
    // This is a direct field write, so the view's presenter field cannot be private; a null
    // instance throws NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(OrdersListView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
