package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.sync.OrderSyncService;
import com.eldevex.goorder.domain.interfaces.services.PermissionService;
import com.eldevex.goorder.domain.interfaces.services.SessionService;

import g.a.a;

public final class OrderFilterServiceFactory implements a {
    private final g.a.a<SessionService> userServiceProvider;

    private final g.a.a<OrderSyncService> terminalProvider;

    private final g.a.a<PermissionService> sessionProvider;

    public OrderFilterServiceFactory(g.a.a<SessionService> userServiceProvider, g.a.a<OrderSyncService> terminalProvider,
            g.a.a<PermissionService> sessionProvider) {
        this.userServiceProvider = userServiceProvider;
        this.terminalProvider = terminalProvider;
        this.sessionProvider = sessionProvider;
    }

    public static OrderFilterServiceFactory create(g.a.a<SessionService> userServiceProvider,
            g.a.a<OrderSyncService> terminalProvider, g.a.a<PermissionService> sessionProvider) {
        return new OrderFilterServiceFactory(userServiceProvider, terminalProvider, sessionProvider);
    }

    public static OrderFilterService newInstance(SessionService userService,
            OrderSyncService terminalInfo, PermissionService sessionService) {
        return new OrderFilterService(userService, terminalInfo, sessionService);
    }

    @Override
    public OrderFilterService get() {
        return newInstance(userServiceProvider.get(), terminalProvider.get(), sessionProvider.get());
    }
}
