/*
 * Contract for logging in with user credentials, loading the current user by token and getting a
 * new access token from a refresh token; login and fetchToken report I/O failures as IOException,
 * fetchMe as ConnectionException.
 */
package app.goorder.service;

import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.ProviderException;

import java.io.IOException;

import com.eldevex.provider.goorder.domain.model.auth.AccessToken;
import com.eldevex.provider.goorder.domain.model.auth.UserCredentials;
import com.eldevex.provider.goorder.domain.model.user.User;

public interface AuthService {

    AccessToken login(UserCredentials credentials) throws IOException, ProviderException;

    User fetchMe(String token) throws ProviderException, ConnectionException;

    AccessToken fetchToken(String refreshToken) throws IOException, ProviderException;

}
