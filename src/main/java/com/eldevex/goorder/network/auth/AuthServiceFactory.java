/*
 * Supplies AuthService instances through the javax.inject Provider interface by pulling four
 * dependencies from their providers and handing them to AuthServiceModule. create builds the
 * factory, get resolves the dependencies on every call, and the static authService method makes
 * the module call and checks for null, so it can also be used without providers.
 */
package com.eldevex.goorder.network.auth;

import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.SessionService;

import app.goorder.service.AuthService;
import app.net.ssl.HttpClientConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthServiceFactory implements Provider<AuthService> {
    private final AuthServiceModule module;

    private final Provider<HttpClientConfig> clientProvider;

    private final Provider<SessionService> userServiceProvider;

    private final Provider<RemoteServerConfig> terminalProvider;

    private final Provider<AppIdentity> deviceProvider;

    public AuthServiceFactory(AuthServiceModule module, Provider<HttpClientConfig> clientProvider,
            Provider<SessionService> userServiceProvider, Provider<RemoteServerConfig> terminalProvider,
            Provider<AppIdentity> deviceProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.userServiceProvider = userServiceProvider;
        this.terminalProvider = terminalProvider;
        this.deviceProvider = deviceProvider;
    }

    public static AuthService authService(AuthServiceModule instance, HttpClientConfig client,
            SessionService sessionService, RemoteServerConfig remoteServerConfig,
            AppIdentity deviceService) {
        // A null from provideAuthService becomes a NullPointerException with this message here,
        // instead of reaching callers later.
        return Preconditions.checkNotNull(instance.provideAuthService(client, sessionService, remoteServerConfig, deviceService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AuthServiceFactory create(AuthServiceModule module,
            Provider<HttpClientConfig> clientProvider, Provider<SessionService> userServiceProvider,
            Provider<RemoteServerConfig> terminalProvider, Provider<AppIdentity> deviceProvider) {
        return new AuthServiceFactory(module, clientProvider, userServiceProvider, terminalProvider, deviceProvider);
    }

    @Override
    public AuthService get() {
        // Each provider's get is called once per call, in argument order, and the module builds a
        // new Retrofit client each time. A fresh AuthService therefore comes back on every call
        // unless something upstream caches it.
        return authService(module, clientProvider.get(), userServiceProvider.get(), terminalProvider.get(), deviceProvider.get());
    }
}
