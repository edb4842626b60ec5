package com.eldevex.goorder.network.auth;

import com.google.gson.e_2;
import com.google.gson.f_2;
import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.model.auth.RemoteServerType;

import app.provider.goorder.GoOrderAuthProvider;
import app.goorder.network.api.AuthApi;
import app.goorder.service.AuthService;
import app.net.ssl.HttpClientConfig;

import okhttp3.c0;

public class AuthServiceModule {

    private GoOrderAuthProvider buildService(HttpClientConfig client, SessionService sessionService, RemoteServerConfig remoteServerConfig, AppIdentity deviceService) {
        e_2 fullGson = new f_2().b();
        c0.a okHttpClient = client.createBuilder();
        RemoteServerType type = sessionService.getRemoteServerType();

        AuthApi proxy = new retrofit2.t.b()
            .a(retrofit2.y.a.a.e(fullGson))
            .b(sessionService.getTimezone())
            .f(okHttpClient.c())
            .d()
            .b(AuthApi.class);

        return new GoOrderAuthProvider(remoteServerConfig.getWebSocketUrl(type), remoteServerConfig.getBaseUrl(type), deviceService.getTerminalId(), proxy);
    }

    public AuthService provideAuthService(HttpClientConfig client, SessionService sessionService, RemoteServerConfig remoteServerConfig, AppIdentity deviceService) {
        return buildService(client, sessionService, remoteServerConfig, deviceService);
    }

}
