package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.domain.interfaces.services.SessionService;

import g.a.a;

public final class TerminalCodeFactory implements a {
    private final g.a.a<SessionService> userServiceProvider;

    public TerminalCodeFactory(g.a.a<SessionService> userServiceProvider) {
        this.userServiceProvider = userServiceProvider;
    }

    public static TerminalCodeFactory create(g.a.a<SessionService> userServiceProvider) {
        return new TerminalCodeFactory(userServiceProvider);
    }

    public static TerminalCodeHolder newInstance(SessionService userService) {
        return new TerminalCodeHolder(userService);
    }

    @Override
    public TerminalCodeHolder get() {
        return newInstance(userServiceProvider.get());
    }
}
