/*
 * Answers OkHttp authentication challenges by building a retry of the failed request that carries
 * a fresh Bearer token from SessionManager, or by returning null to give up when there is no
 * token.
 */
package com.eldevex.goorder.auth.impl;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    private final SessionManager sessionManager;

    public TokenAuthenticator(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    private synchronized String currentToken() throws IOException {
        return sessionManager.getToken();
    }

    /**
     * Logout failures are ignored, so authenticate still goes on to ask for a token.
     */
    private synchronized void invalidateToken() {
        try {
            sessionManager.logout();
        } catch (Exception ignored) {
        }
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // On a 401 the session is logged out before a token is requested again.
        if (response.code() == 401) {
            invalidateToken();
        }
        String accountToken = currentToken();
        // A null return tells OkHttp not to retry, so the failed response goes back to the caller.
        if (accountToken == null) {
            return null;
        }
        Request.Builder builtRequest = response.request().newBuilder();
        builtRequest.header("Authorization", String.format("Bearer %s", accountToken));
        builtRequest.header("Accept", "application/json");
        return builtRequest.build();
    }
}
