/*
 * Wires the network stack of one logged-in session. The session manager backs both the auth
 * interceptor and the token authenticator on one OkHttp builder. That builder becomes the Retrofit
 * client of the order API, which GoOrderProvider wraps for the user's venue. The version client
 * gets its own builder, without those two, and a new in-memory token store, and AppVersionService
 * wraps it.
 */
package com.eldevex.goorder.core.presentation.navigation.module;

import com.eldevex.goorder.auth.impl.AuthInterceptor;
import com.eldevex.goorder.auth.impl.SessionManager;
import com.eldevex.goorder.auth.impl.TokenAuthenticator;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.ProviderService;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.model.auth.UserInfo;
import com.eldevex.goorder.services.impl.AppVersionService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.auth.ApiClientFactory;
import app.auth.InMemoryTokenStore;
import app.auth.VersionService;
import app.goorder.network.api.GoOrderApi;
import app.goorder.service.AuthService;
import app.goorder.service.OrderService;
import app.net.ssl.HttpClientConfig;
import app.provider.goorder.GoOrderProvider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The module of the account component (AppComponent.createUiComponent): what one session of a
 * logged-in user with a venue provides: the user, the order API client of the venue and the
 * version client.
 */
public class NavigationActivityModule {
    /**
     * ISO pattern with an offset: XXX reads offsets such as +02:00 or Z.
     */
    private static final String JSON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private final UserInfo user;

    public NavigationActivityModule(UserInfo user) {
        this.user = user;
    }

    public UserInfo provideCredentials() {
        return user;
    }

    public SessionManager provideSessionManager(SessionService sessionService, AuthService authService) {
        return new SessionManager(sessionService, authService);
    }

    public OkHttpClient.Builder provideOkHttpBuilder(HttpClientConfig clientConfig, SessionManager sessionManager) {
        // OkHttp calls the authenticator when a response demands authentication (401), so the
        // refresh goes through the same session manager.
        return clientConfig.createBuilder()
                .addInterceptor(new AuthInterceptor(sessionManager))
                .authenticator(new TokenAuthenticator(sessionManager));
    }

    public OrderService provideApiService(OkHttpClient.Builder builder, SessionService sessionService) {
        // The provider gets the same Gson, so its dates use this format too.
        Gson gson = new GsonBuilder().setDateFormat(JSON_DATE_FORMAT).create();
        // The base URL is read once, here; a server change reaches this client only after the
        // account component is rebuilt.
        GoOrderApi api = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(sessionService.getServerUrl())
                .client(builder.build())
                .build()
                .create(GoOrderApi.class);
        // Needs the user's organization, which GoOrderApplication checks before it builds this
        // component.
        return new GoOrderProvider(api, String.valueOf(user.getOrganization().getOrganizationId()), gson);
    }

    public VersionService provideRestClient(HttpClientConfig clientConfig, SessionService sessionService, AppIdentity appIdentity) {
        // Each call makes a new builder and token store, so the version client carries none of the
        // session's auth handling.
        return new ApiClientFactory().createVersionService(clientConfig.createBuilder(), sessionService.getServerUrl(),
                appIdentity.getTerminalId(), new InMemoryTokenStore());
    }

    public ProviderService provideRemoteService(VersionService versionService) {
        return new AppVersionService(versionService);
    }
}
