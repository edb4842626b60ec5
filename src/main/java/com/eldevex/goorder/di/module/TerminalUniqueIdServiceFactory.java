/*
 * Yields an AppIdentity, the source of the terminal and device ids. get fetches a session service
 * and then a Context from their providers on every call and forwards them to the static
 * terminalUniqueIdService. That method calls the module's provideAppIdentity and rejects a null
 * result. create and the constructor only store references.
 */
package com.eldevex.goorder.di.module;

import android.content.Context;

import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.SessionService;

import javax.inject.Provider;

public final class TerminalUniqueIdServiceFactory implements Provider {
    private final AndroidModule component;
    private final Provider<SessionService> userProvider;
    private final Provider<Context> contextProvider;

    public TerminalUniqueIdServiceFactory(AndroidModule component, Provider<SessionService> userProvider, Provider<Context> contextProvider) {
        this.component = component;
        this.userProvider = userProvider;
        this.contextProvider = contextProvider;
    }

    public static TerminalUniqueIdServiceFactory create(AndroidModule component, Provider<SessionService> userProvider, Provider<Context> contextProvider) {
        return new TerminalUniqueIdServiceFactory(component, userProvider, contextProvider);
    }

    public static AppIdentity terminalUniqueIdService(AndroidModule component, SessionService user, Context context) {
        AppIdentity instance = component.provideAppIdentity(user, context);
        // A null result stops here with a NullPointerException.
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public AppIdentity get() {
        return terminalUniqueIdService(component, userProvider.get(), contextProvider.get());
    }
}
