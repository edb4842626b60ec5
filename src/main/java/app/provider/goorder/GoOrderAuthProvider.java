/*
 * Implements AuthService against the token and user endpoints of AuthApi. login and fetchToken
 * both send a parameter map carrying the client id, secret and terminal id held here. They differ
 * in grant type and in sending username and password or a refresh token. fetchMe reads the current
 * user with an access token. Calls run synchronously on the caller's thread: failed HTTP responses
 * become ProviderException or WrongAccountDataException, and I/O failures become
 * ConnectionException.
 */
package app.provider.goorder;

import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.common.exception.WrongAccountDataException;
import com.eldevex.provider.goorder.domain.model.auth.AccessToken;
import com.eldevex.provider.goorder.domain.model.auth.UserCredentials;
import com.eldevex.provider.goorder.domain.model.user.User;

import app.goorder.network.api.AuthApi;
import app.goorder.service.AuthService;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class GoOrderAuthProvider implements AuthService {
    private final String clientId;
    private final String clientSecret;
    private final String terminalId;
    private final AuthApi authApi;

    public GoOrderAuthProvider(String clientId, String clientSecret, String terminalId, AuthApi authApi) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.terminalId = terminalId;
        this.authApi = authApi;
    }

    /**
     * Does nothing for 2xx responses. Otherwise it throws ProviderException with the HTTP code,
     * using the error body text as the message when there is a body and the status message when
     * there is not.
     */
    private void checkResponse(Response<?> response) throws ProviderException, IOException {
        if (!response.isSuccessful()) {
            if (response.errorBody() != null) {
                throw new ProviderException(response.errorBody().string(), response.code());
            } else {
                throw new ProviderException(response.message(), response.code());
            }
        }
    }

    @Override
    public User fetchMe(final String accessToken) throws ProviderException, ConnectionException {
        try {
            // Asks the server to include the user's organizations in the returned User.
            final List<String> fetch = new LinkedList<>();
            fetch.add("organizations");
            // execute() is synchronous: the calling thread waits for the response.
            final Response<User> response = authApi.getMe(accessToken, fetch).execute();
            checkResponse(response);
            return response.body();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public AccessToken fetchToken(String refreshToken) throws IOException, ProviderException {
        try {
            final Map<String, String> parameter = new HashMap<>();
            parameter.put("refresh_token", refreshToken);
            parameter.put("client_id", clientId);
            parameter.put("client_secret", clientSecret);
            parameter.put("grant_type", "refresh_token");
            parameter.put("terminal_id", terminalId);
            Response<AccessToken> response = authApi.requestToken(parameter).execute();
            // A failed response whose status message contains Bad Request is reported as wrong
            // account data. Any other failure is turned into ProviderException by checkResponse.
            if (!response.isSuccessful() && response.message().contains("Bad Request")) {
                throw new WrongAccountDataException();
            }
            checkResponse(response);
            if (response.isSuccessful()) {
                return response.body();
            } else {
                throw new ProviderException(response.message());
            }
        } catch (IOException e) {
            // A ConnectionException raised inside the try is passed on unchanged; any other I/O
            // failure is printed and wrapped.
            if (e instanceof ConnectionException) {
                throw e;
            } else {
                e.printStackTrace();
                throw ConnectionException.create(e);
            }
        }
    }

    @Override
    public AccessToken login(final UserCredentials credentials) throws IOException, ProviderException {
        try {
            final Map<String, String> parameter = new HashMap<>();
            parameter.put("username", credentials.getUsername());
            parameter.put("password", credentials.getPassword());
            parameter.put("client_id", clientId);
            parameter.put("client_secret", clientSecret);
            parameter.put("grant_type", "password");
            parameter.put("terminal_id", terminalId);
            final Response<AccessToken> response = authApi.requestToken(parameter).execute();
            // Credential errors are recognised by the Bad User Credentials text in the error body.
            // Every other failure that has a body becomes ProviderException with that body and the
            // code.
            if (!response.isSuccessful() && response.errorBody() != null) {
                String errorBody = response.errorBody().string(); // the body can be read only once
                if (errorBody.contains("Bad User Credentials")) {
                    throw new WrongAccountDataException();
                }
                throw new ProviderException(errorBody, response.code());
            }

            // On success this does nothing; a failed response reaches it only when there was no
            // error body, and the status message becomes the exception text.
            checkResponse(response);
            return response.body();
        } catch (IOException e) {
            if (e instanceof ConnectionException) {
                throw e;
            } else {
                e.printStackTrace();
                throw ConnectionException.create(e);
            }
        }
    }
}
