/*
 * Produces an OnlineChecker by passing a Context and a Lifecycle, both fetched from their
 * providers on every get call, with the stored module to the module's provideAuthStatusChecker.
 * The static loginService makes that call and checks for null, so it works without a factory
 * instance. create and the constructor only keep references, and no result is cached.
 */
package com.eldevex.goorder.di.module;

import android.content.Context;

import com.eldevex.goorder.domain.interfaces.services.Lifecycle;

import javax.inject.Provider;

public final class LoginServiceFactory implements Provider {
    private final AndroidModule component;
    private final Provider<Context> contextProvider;
    private final Provider<Lifecycle> serviceProvider;

    public LoginServiceFactory(AndroidModule component, Provider<Context> contextProvider, Provider<Lifecycle> serviceProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    public static LoginServiceFactory create(AndroidModule component, Provider<Context> contextProvider, Provider<Lifecycle> serviceProvider) {
        return new LoginServiceFactory(component, contextProvider, serviceProvider);
    }

    public static com.eldevex.goorder.domain.interfaces.services.OnlineChecker loginService(AndroidModule component, Context context, Lifecycle service) {
        com.eldevex.goorder.domain.interfaces.services.OnlineChecker instance = component.provideAuthStatusChecker(context, service);
        // A null result raises a NullPointerException with this message instead of being returned.
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public com.eldevex.goorder.domain.interfaces.services.OnlineChecker get() {
        return loginService(component, contextProvider.get(), serviceProvider.get());
    }
}
