/*
 * Supplies a NavigationView with an OrdersPresenter for Dagger. injectMembers goes through
 * injectFields, which gets one presenter from the provider on each call and passes it to the
 * static injectPresenter.
 */
package com.eldevex.goorder.ui.inject.order;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NavigationMembersInjector implements MembersInjector<NavigationView> {
    private final Provider<OrdersPresenter> presenterProvider;

    public NavigationMembersInjector(Provider<OrdersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that returns the injector typed as the MembersInjector interface.
     */
    public static MembersInjector<NavigationView> create(Provider<OrdersPresenter> presenterProvider) {
        return new NavigationMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NavigationView instance) {
        injectFields(instance);
    }

    public void injectFields(NavigationView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(NavigationView instance, OrdersPresenter presenter) {
        instance.presenter = presenter;
    }
}
