package com.eldevex.goorder.di.module;

import com.eldevex.goorder.auth.PermissionHelper;
import com.eldevex.goorder.domain.interfaces.services.EventBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the concrete PermissionHelper type, which LocationServiceFactory and
 * PhoneCallListenerFactory request by that type.
 */
public final class PermissionServiceFactory implements Provider<PermissionHelper> {
    private final AndroidModule module;
    private final Provider<EventBus> eventServiceProvider;

    public PermissionServiceFactory(
            AndroidModule module,
            Provider<EventBus> eventServiceProvider) {
        this.module = module;
        this.eventServiceProvider = eventServiceProvider;
    }

    public static PermissionHelper androidPermissionService(
            AndroidModule module, EventBus eventService) {
        // A null from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(
                module.providePermissionService(eventService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PermissionServiceFactory create(
            AndroidModule module,
            Provider<EventBus> eventServiceProvider) {
        return new PermissionServiceFactory(module, eventServiceProvider);
    }

    @Override
    public PermissionHelper get() {
        return androidPermissionService(module, eventServiceProvider.get());
    }
}
