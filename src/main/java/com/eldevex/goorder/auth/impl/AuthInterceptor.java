/*
 * Adds JSON Accept and Bearer Authorization headers to each outgoing OkHttp request, taking the
 * token from SessionManager, which may first refresh it over the network.
 */
package com.eldevex.goorder.auth.impl;

import com.eldevex.common.exception.GoPOSIOException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private final SessionManager sessionManager;

    public AuthInterceptor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Synchronized on this interceptor, so concurrent requests through it fetch or refresh the
     * token one at a time.
     */
    private synchronized String currentToken() throws IOException {
        return sessionManager.getToken();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String accountToken;
        Request request = chain.request();
        try {
            accountToken = currentToken();
        } catch (IOException e) {
            // Any IOException from the token lookup, including a wrapped provider failure, is
            // printed and replaced by a GoPOSIOException that carries a re-login message.
            e.printStackTrace();
            throw new GoPOSIOException("Błąd autoryzacji, zaloguj się ponownie.");
        }
        Request.Builder builder = request.newBuilder();
        // header() replaces existing values, so any Accept or Authorization already on the request
        // is overwritten.
        builder.header("Accept", "application/json");
        builder.header("Authorization", String.format("Bearer %s", accountToken));
        return chain.proceed(builder.build());
    }

}
