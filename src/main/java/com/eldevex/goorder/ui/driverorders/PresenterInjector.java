package com.eldevex.goorder.ui.driverorders;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<DriverOrdersView> {
    private final Provider<DriverOrdersPresenter> presenterProvider;

    public PresenterInjector(Provider<DriverOrdersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DriverOrdersView> create(Provider<DriverOrdersPresenter> presenterProvider) {
        return new PresenterInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DriverOrdersView instance) {
        injectFields(instance);
    }

    public void injectFields(DriverOrdersView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(DriverOrdersView instance, DriverOrdersPresenter presenter) {
        instance.presenter = presenter;
    }
}
