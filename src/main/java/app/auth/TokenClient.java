/*
 * Requests an access token with the OAuth client-credentials grant, sending client id, secret and
 * terminal id as form fields, and turns network and HTTP failures into library exceptions.
 */
package app.auth;

import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.TokenInvalidException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import com.eldevex.provider.goorder.domain.model.auth.AccessToken;

class TokenClient {

    private final TokenApi authApi;
    private final String clientId;
    private final String clientSecret;
    private final Gson gson;
    private final String terminalId;

    public TokenClient(String clientId, String clientSecret, TokenApi authApi, Gson gson, String terminalId) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.authApi = authApi;
        this.gson = gson;
        this.terminalId = terminalId;
    }

    /**
     * Runs synchronously on the calling thread, so when TokenManager calls it from inside an
     * OkHttp interceptor, that request waits until the token arrives.
     */
    public AccessToken requestToken() throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("grant_type", "client_credentials");
        params.put("terminal_id", terminalId);

        Response<AccessToken> response;
        try {
            response = authApi.requestToken(params).execute();
        } catch (IOException e) {
            // Transport failures, such as no connection or a timeout, become a ConnectionException
            // wrapping the cause.
            throw ConnectionException.create(e);
        }
        if (!response.isSuccessful()) {
            try {
                Error error = gson.fromJson(response.errorBody().string(), Error.class);
            } catch (JsonParseException e) { // a body that is no JSON, such as a gateway's error page
            }
            // Any non-2xx status, e.g. 400 or 401, ends in TokenInvalidException carrying that
            // status code.
            throw new TokenInvalidException(response.code(), null);
        }
        return response.body();
    }
}
