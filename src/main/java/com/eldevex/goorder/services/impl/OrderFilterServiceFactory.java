/*
 * Supplies OrderFilterService instances through the javax.inject Provider interface. get resolves
 * the session, order sync and permission providers once per call and passes them, in that order,
 * to newInstance, which calls the constructor directly. Every call therefore builds a new service.
 * The static newInstance can be used when the three dependencies are already at hand.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.sync.OrderSyncService;
import com.eldevex.goorder.domain.interfaces.services.PermissionService;
import com.eldevex.goorder.domain.interfaces.services.SessionService;

import javax.inject.Provider;

public final class OrderFilterServiceFactory implements Provider<OrderFilterService> {
    private final Provider<SessionService> userServiceProvider;

    private final Provider<OrderSyncService> terminalProvider;

    private final Provider<PermissionService> sessionProvider;

    public OrderFilterServiceFactory(Provider<SessionService> userServiceProvider, Provider<OrderSyncService> terminalProvider,
            Provider<PermissionService> sessionProvider) {
        this.userServiceProvider = userServiceProvider;
        this.terminalProvider = terminalProvider;
        this.sessionProvider = sessionProvider;
    }

    public static OrderFilterServiceFactory create(Provider<SessionService> userServiceProvider,
            Provider<OrderSyncService> terminalProvider, Provider<PermissionService> sessionProvider) {
        return new OrderFilterServiceFactory(userServiceProvider, terminalProvider, sessionProvider);
    }

    public static OrderFilterService newInstance(SessionService userService,
            OrderSyncService terminalInfo, PermissionService sessionService) {
        return new OrderFilterService(userService, terminalInfo, sessionService);
    }

    @Override
    public OrderFilterService get() {
        // No caching happens here; sharing one OrderFilterService has to come from the caller's
        // scope.
        return newInstance(userServiceProvider.get(), terminalProvider.get(), sessionProvider.get());
    }
}
