/*
 * Injects a LocationTrackingPresenter into a LocationTrackingRequiredView for Dagger.
 * injectMembers goes through injectFields, which takes one instance from the provider per call and
 * passes it to the static injectPresenter. injectPresenter assigns the view's non-private
 * presenter field directly.
 */
package com.eldevex.goorder.ui.common;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationTrackingRequiredViewInjector implements MembersInjector<LocationTrackingRequiredView> {
    private final Provider<LocationTrackingPresenter> presenterProvider;

    public LocationTrackingRequiredViewInjector(Provider<LocationTrackingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LocationTrackingRequiredView> create(Provider<LocationTrackingPresenter> presenterProvider) {
        return new LocationTrackingRequiredViewInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LocationTrackingRequiredView instance) {
        injectFields(instance);
    }

    /**
     * Each call asks the provider again, so whether views share a presenter depends on the
     * provider's scope.
     */
    public void injectFields(LocationTrackingRequiredView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LocationTrackingRequiredView instance, LocationTrackingPresenter presenter) {
        instance.presenter = presenter;
    }
}
