/*
 * Answers a 401 by clearing the stored token, getting a new one from the shared TokenManager and
 * returning the failed request with the new bearer header for OkHttp to resend.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

class BearerAuthenticator implements Authenticator {

    private final TokenManager tokenManager;

    public BearerAuthenticator(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }


    private synchronized String getAccessToken() throws IOException {
        return tokenManager.getToken();
    }

    private synchronized void clearTokenQuietly() {
        try {
            tokenManager.clearToken();
        } catch (Exception ignored) {}
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Clearing first makes getToken request a new token rather than return the rejected one; a
        // failure to clear is swallowed.
        if (response.code() == 401) {
            clearTokenQuietly();
        }

        String accessToken = getAccessToken();
        if (accessToken == null) {
            // Null makes OkHttp give up and hand the 401 response to the caller.
            return null;
        }

        Request.Builder builder = response.request().newBuilder();
        builder.header("Authorization", String.format("Bearer %s", accessToken));
        builder.header("Accept", "application/json");
        return builder.build();
    }

}
