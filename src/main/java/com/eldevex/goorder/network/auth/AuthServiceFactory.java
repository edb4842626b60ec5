package com.eldevex.goorder.network.auth;

import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.SessionService;

import app.goorder.service.AuthService;
import app.net.ssl.HttpClientConfig;

public final class AuthServiceFactory implements g.a.a {
    private final AuthServiceModule module;

    private final g.a.a<HttpClientConfig> clientProvider;

    private final g.a.a<SessionService> userServiceProvider;

    private final g.a.a<RemoteServerConfig> terminalProvider;

    private final g.a.a<AppIdentity> deviceProvider;

    public AuthServiceFactory(AuthServiceModule module, g.a.a<HttpClientConfig> clientProvider,
            g.a.a<SessionService> userServiceProvider, g.a.a<RemoteServerConfig> terminalProvider,
            g.a.a<AppIdentity> deviceProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.userServiceProvider = userServiceProvider;
        this.terminalProvider = terminalProvider;
        this.deviceProvider = deviceProvider;
    }

    public static AuthService authService(AuthServiceModule instance, HttpClientConfig client,
            SessionService sessionService, RemoteServerConfig remoteServerConfig,
            AppIdentity deviceService) {
        return dagger.internal.b.c(instance.provideAuthService(client, sessionService, remoteServerConfig, deviceService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AuthServiceFactory create(AuthServiceModule module,
            g.a.a<HttpClientConfig> clientProvider, g.a.a<SessionService> userServiceProvider,
            g.a.a<RemoteServerConfig> terminalProvider, g.a.a<AppIdentity> deviceProvider) {
        return new AuthServiceFactory(module, clientProvider, userServiceProvider, terminalProvider, deviceProvider);
    }

    @Override
    public AuthService get() {
        return authService(module, clientProvider.get(), userServiceProvider.get(), terminalProvider.get(), deviceProvider.get());
    }
}
