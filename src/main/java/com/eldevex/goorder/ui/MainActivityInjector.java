/*
 * Fills four dependency fields of a MainActivity for Dagger's MembersInjector: an error message
 * resolver, an event bus, a permission helper and a Lifecycle. The constructor or create keeps one
 * Provider per field. injectMembers delegates to injectFields, which calls each provider's get
 * once and hands the result to a static setter. The static setters write the activity's fields
 * directly, so those fields must stay non-private, and the setters can also be called alone with
 * ready-made values.
 */
package com.eldevex.goorder.ui;

import com.eldevex.goorder.auth.PermissionHelper;
import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.Lifecycle;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
    private final Provider<ErrorMessageResolver> exceptionConverterProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<PermissionHelper> permissionProvider;

    private final Provider<Lifecycle> syncHelperProvider;

    public MainActivityInjector(Provider<ErrorMessageResolver> exceptionConverterProvider, Provider<EventBus> eventBusProvider, Provider<PermissionHelper> permissionProvider, Provider<Lifecycle> syncHelperProvider) {
        this.exceptionConverterProvider = exceptionConverterProvider;
        this.eventBusProvider = eventBusProvider;
        this.permissionProvider = permissionProvider;
        this.syncHelperProvider = syncHelperProvider;
    }

    /**
     * Factory equivalent to the constructor, returning the instance typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<MainActivity> create(Provider<ErrorMessageResolver> exceptionConverterProvider, Provider<EventBus> eventBusProvider, Provider<PermissionHelper> permissionProvider, Provider<Lifecycle> syncHelperProvider) {
        return new MainActivityInjector(exceptionConverterProvider, eventBusProvider, permissionProvider, syncHelperProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectFields(instance);
    }

    /**
     * Fields are set in a fixed order: error resolver, event bus, permission helper, then
     * Lifecycle. A provider that throws leaves the later fields unset.
     */
    public void injectFields(MainActivity instance) {
        injectExceptionConverterService(instance, exceptionConverterProvider.get());
        injectEventBusService(instance, eventBusProvider.get());
        injectAndroidPermissionService(instance, permissionProvider.get());
        injectSyncHelper(instance, syncHelperProvider.get());
    }

    public static void injectExceptionConverterService(MainActivity instance, ErrorMessageResolver exceptionConverterService) {
        instance.exceptionConverterService = exceptionConverterService;
    }

    public static void injectEventBusService(MainActivity instance, EventBus eventBusService) {
        instance.eventBusService = eventBusService;
    }

    public static void injectAndroidPermissionService(MainActivity instance, PermissionHelper androidPermissionService) {
        instance.androidPermissionService = androidPermissionService;
    }

    public static void injectSyncHelper(MainActivity instance, Lifecycle syncHelper) {
        instance.syncHelper = syncHelper;
    }
}
