/*
 * Supplies a DriverOrdersView's presenter for Dagger. injectMembers calls injectFields, which
 * takes a DriverOrdersPresenter from the provider and hands it to the static injectPresenter to
 * assign the view's field.
 */
package com.eldevex.goorder.ui.driverorders;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DriverOrdersMembersInjector implements MembersInjector<DriverOrdersView> {
    private final Provider<DriverOrdersPresenter> presenterProvider;

    public DriverOrdersMembersInjector(Provider<DriverOrdersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DriverOrdersView> create(Provider<DriverOrdersPresenter> presenterProvider) {
        return new DriverOrdersMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DriverOrdersView instance) {
        injectFields(instance);
    }

    public void injectFields(DriverOrdersView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Direct assignment means presenter must stay non-private, and this setter also works on its
     * own with a prebuilt presenter.
     */
    public static void injectPresenter(DriverOrdersView instance, DriverOrdersPresenter presenter) {
        instance.presenter = presenter;
    }
}
