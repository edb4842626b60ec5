/*
 * Adds an Accept header and a bearer token from the shared TokenManager to every request before it
 * is sent.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class AuthInterceptor implements Interceptor {

    private final TokenManager tokenManager;

    public AuthInterceptor(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    /**
     * Synchronized on this interceptor, so parallel requests through it reach the manager one at a
     * time.
     */
    private synchronized String getAccessToken() throws IOException {
        return tokenManager.getToken();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken;
        try {
            accessToken = getAccessToken();
        } catch (IOException e) {
            e.printStackTrace();

            // Any token failure, including a failed token request, stops the call with a fixed
            // log-in-again message; the request is not sent and the cause is only printed.
            throw new IOException("Błąd autoryzacji, zaloguj się ponownie.");
        }

        Request.Builder builder = request.newBuilder();
        builder.header("Accept", "application/json");
        builder.header("Authorization", String.format("Bearer %s", accessToken));
        return chain.proceed(builder.build());
    }

}
