/*
 * Builds the background services for location tracking, call-state listening and new-order sound
 * notification, constructing a new object from the given dependencies on each call. The matching
 * factory classes in this package call these methods and reject a null return.
 */
package com.eldevex.goorder.di.module;

import android.content.Context;

import com.eldevex.goorder.auth.CallStateListenerService;
import com.eldevex.goorder.auth.LocationService;
import com.eldevex.goorder.auth.OrderSoundNotifier;
import com.eldevex.goorder.auth.PermissionHelper;
import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier;
import com.eldevex.goorder.domain.interfaces.services.PermissionService;
import com.eldevex.goorder.domain.interfaces.services.ReadyChecker;
import com.eldevex.goorder.domain.interfaces.services.Refreshable;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.interfaces.services.Starter;
import com.eldevex.goorder.domain.interfaces.services.TaskService;
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService;
import com.eldevex.goorder.sync.OrderSyncService;

import app.goorder.service.OrderService;

public class ServiceModule {

    /**
     * The order service comes first here, but LocationService receives the session service first
     * and the other arguments in a different order, so check the constructor order when editing.
     */
    public LocationTrackingService provideLocationService(OrderService orderService, SessionService userService, TaskService executorService, PermissionHelper permissionService, EventBus eventService, PermissionService settingsService, OrderSyncService orderSyncService) {
        return new LocationService(userService, orderService, settingsService, executorService, permissionService, orderSyncService, eventService);
    }

    /**
     * Package-private, unlike the other two methods, so only code in this package, such as
     * PhoneCallListenerFactory, can call it.
     */
    Starter providePhoneCallListener(Context appContext, ReadyChecker callStateService, TaskService executorService, SessionService userService, EventBus eventService, OrderService orderService, ErrorMessageResolver exceptionConverterService, PermissionHelper permissionService) {
        return new CallStateListenerService(appContext, callStateService, executorService, userService, orderService, exceptionConverterService, permissionService, eventService);
    }

    /**
     * Binds Refreshable to an OrderSoundNotifier, which also receives the SyncDataNotifier
     * registry that TaskRunner registers its tasks with.
     */
    public Refreshable provideSoundNotificationService(SessionService userService, PermissionService settingsService, OrderSyncService orderSyncService, SyncDataNotifier registry) {
        return new OrderSoundNotifier(userService, settingsService, orderSyncService, registry);
    }
}
