/*
 * Supplies TerminalCodeHolder instances through the javax.inject Provider interface. get reads the
 * session service from its provider and passes it to newInstance, which calls the constructor.
 * Each call therefore builds a new holder that reads the custom server URL at that moment.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.domain.interfaces.services.SessionService;

import javax.inject.Provider;

public final class TerminalCodeFactory implements Provider<TerminalCodeHolder> {
    private final Provider<SessionService> userServiceProvider;

    public TerminalCodeFactory(Provider<SessionService> userServiceProvider) {
        this.userServiceProvider = userServiceProvider;
    }

    public static TerminalCodeFactory create(Provider<SessionService> userServiceProvider) {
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
