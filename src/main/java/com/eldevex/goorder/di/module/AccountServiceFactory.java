/*
 * Supplies an AccountService by passing a session service, an Android Context and a Lifecycle,
 * each taken from its own Provider, to the module's provideAccountService and rejecting a null
 * result. The create method and the constructor only store the module and the three providers, so
 * no work happens until get is called. Each get call asks every provider again and calls the
 * module again, so nothing is cached here. The static provideAccountService can also be called
 * directly with arguments already in hand.
 */
package com.eldevex.goorder.di.module;

import android.content.Context;

import com.eldevex.goorder.domain.interfaces.services.Lifecycle;
import com.eldevex.goorder.domain.interfaces.services.SessionService;

import javax.inject.Provider;

public final class AccountServiceFactory implements Provider {
    private final AndroidModule component;
    private final Provider<SessionService> userProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Lifecycle> serviceProvider;

    public AccountServiceFactory(AndroidModule component, Provider<SessionService> userProvider, Provider<Context> contextProvider, Provider<Lifecycle> serviceProvider) {
        this.component = component;
        this.userProvider = userProvider;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    public static AccountServiceFactory create(AndroidModule component, Provider<SessionService> userProvider, Provider<Context> contextProvider, Provider<Lifecycle> serviceProvider) {
        return new AccountServiceFactory(component, userProvider, contextProvider, serviceProvider);
    }

    public static com.eldevex.goorder.domain.interfaces.services.AccountService provideAccountService(AndroidModule component, SessionService user, Context context, Lifecycle service) {
        com.eldevex.goorder.domain.interfaces.services.AccountService instance = component.provideAccountService(user, context, service);
        // A null from the module fails here with a NullPointerException that carries this message,
        // so it never reaches the caller.
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public com.eldevex.goorder.domain.interfaces.services.AccountService get() {
        return provideAccountService(component, userProvider.get(), contextProvider.get(), serviceProvider.get());
    }
}
