/*
 * Provider for LocationTrackingService. On each get it resolves seven dependencies from their
 * providers and hands them to ServiceModule.provideLocationService, which builds a new
 * LocationService. create and the constructor only store the providers, so nothing is resolved
 * until get. The static locationService method is the shared construction path and throws if the
 * module returns null.
 */
package com.eldevex.goorder.di.module;

import com.eldevex.goorder.auth.PermissionHelper;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.PermissionService;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.interfaces.services.TaskService;
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService;
import com.eldevex.goorder.sync.OrderSyncService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.goorder.service.OrderService;

public final class LocationServiceFactory implements Provider<LocationTrackingService> {
    private final ServiceModule module;
    /**
     * Supplies the OrderService; each field's type, not its name, shows what it provides.
     */
    private final Provider<OrderService> databaseProvider;
    private final Provider<SessionService> userProvider;
    private final Provider<TaskService> taskServiceProvider;
    private final Provider<PermissionHelper> permissionServiceProvider;
    private final Provider<EventBus> eventServiceProvider;
    /**
     * Yields the PermissionService, while permissionServiceProvider yields the concrete
     * PermissionHelper, and both reach the location service.
     */
    private final Provider<PermissionService> settingsProvider;
    private final Provider<OrderSyncService> executorProvider;

    public LocationServiceFactory(
            ServiceModule module,
            Provider<OrderService> databaseProvider,
            Provider<SessionService> userProvider,
            Provider<TaskService> taskServiceProvider,
            Provider<PermissionHelper> permissionServiceProvider,
            Provider<EventBus> eventServiceProvider,
            Provider<PermissionService> settingsProvider,
            Provider<OrderSyncService> executorProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.userProvider = userProvider;
        this.taskServiceProvider = taskServiceProvider;
        this.permissionServiceProvider = permissionServiceProvider;
        this.eventServiceProvider = eventServiceProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static counterpart of the constructor that adds nothing beyond it, so a null provider fails
     * only later in get.
     */
    public static LocationServiceFactory create(
            ServiceModule module,
            Provider<OrderService> databaseProvider,
            Provider<SessionService> userProvider,
            Provider<TaskService> taskServiceProvider,
            Provider<PermissionHelper> permissionServiceProvider,
            Provider<EventBus> eventServiceProvider,
            Provider<PermissionService> settingsProvider,
            Provider<OrderSyncService> executorProvider) {
        return new LocationServiceFactory(
                module,
                databaseProvider,
                userProvider,
                taskServiceProvider,
                permissionServiceProvider,
                eventServiceProvider,
                settingsProvider,
                executorProvider);
    }

    /**
     * Parameter order here differs from the LocationService constructor; provideLocationService
     * reorders the arguments, putting the session service first and the event bus last.
     */
    public static LocationTrackingService locationService(
            ServiceModule module,
            OrderService orderService,
            SessionService userService,
            TaskService executorService,
            PermissionHelper permissionService,
            EventBus eventService,
            PermissionService settingsService,
            OrderSyncService orderSyncService) {
        // checkNotNull throws NullPointerException with the message below if the module returns
        // null, so callers never receive null.
        return Preconditions.checkNotNull(
                module.provideLocationService(
                        orderService,
                        userService,
                        executorService,
                        permissionService,
                        eventService,
                        settingsService,
                        orderSyncService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationTrackingService get() {
        // Each get calls every provider once and builds a new service; whether the dependencies
        // are shared depends on the providers passed in.
        return locationService(
                module,
                databaseProvider.get(),
                userProvider.get(),
                taskServiceProvider.get(),
                permissionServiceProvider.get(),
                eventServiceProvider.get(),
                settingsProvider.get(),
                executorProvider.get());
    }
}
