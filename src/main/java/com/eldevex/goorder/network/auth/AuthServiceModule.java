/*
 * Builds the authentication service as a Retrofit proxy for AuthApi. The proxy runs over an HTTP
 * client from HttpClientConfig, targets the session's server URL, and is wrapped in a
 * GoOrderAuthProvider together with client credentials and the terminal id. Nothing is cached, so
 * each call builds a new client and proxy.
 */
package com.eldevex.goorder.network.auth;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.model.auth.RemoteServerType;

import app.provider.goorder.GoOrderAuthProvider;
import app.goorder.network.api.AuthApi;
import app.goorder.service.AuthService;
import app.net.ssl.HttpClientConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthServiceModule {

    private GoOrderAuthProvider buildService(HttpClientConfig client, SessionService sessionService, RemoteServerConfig remoteServerConfig, AppIdentity deviceService) {
        Gson fullGson = new GsonBuilder().create();
        OkHttpClient.Builder okHttpClient = client.createBuilder();
        // The server type read from the session chooses which client id and secret the remote
        // config returns, so both credentials belong to the same server.
        RemoteServerType type = sessionService.getRemoteServerType();

        AuthApi proxy = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(fullGson))
            .baseUrl(sessionService.getServerUrl())
            .client(okHttpClient.build())
            .build()
            .create(AuthApi.class);

        return new GoOrderAuthProvider(remoteServerConfig.getClientId(type), remoteServerConfig.getClientSecret(type), deviceService.getTerminalId(), proxy);
    }

    public AuthService provideAuthService(HttpClientConfig client, SessionService sessionService, RemoteServerConfig remoteServerConfig, AppIdentity deviceService) {
        return buildService(client, sessionService, remoteServerConfig, deviceService);
    }

}
