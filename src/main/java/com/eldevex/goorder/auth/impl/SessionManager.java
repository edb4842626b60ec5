/*
 * Supplies the access token for API calls. It returns the stored token when there is one;
 * otherwise it exchanges the account's refresh token with the auth provider and saves both new
 * tokens back to the account. An invalid token clears the stored pair and is rethrown, and a
 * provider failure is rethrown as an IOException.
 */
package com.eldevex.goorder.auth.impl;

import com.eldevex.common.exception.NotLoggedAccountException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.common.exception.TokenInvalidException;
import com.eldevex.common.utils.StringUtils;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.model.auth.AccountCredentials;
import com.eldevex.goorder.domain.model.auth.UserInfo;
import com.eldevex.provider.goorder.domain.model.auth.AccessToken;
import app.goorder.service.AuthService;

import java.io.IOException;

public class SessionManager {
    private final SessionService userService;
    private final AuthService providerClient;

    public SessionManager(SessionService userService, AuthService providerClient) {
        this.userService = userService;
        this.providerClient = providerClient;
    }

    public String getToken() throws IOException {
        try {
            String accountToken = userService.getAccessToken();
            // Only null triggers a refresh; any other stored value is returned unchanged.
            if (accountToken == null) {
                UserInfo account = userService.getAccount();
                if (account == null) {
                    // Without a saved account there is no refresh token to exchange.
                    throw new NotLoggedAccountException();
                }
                String refreshToken = account.getAccountCredentials().getRefreshToken();
                // A refresh token that StringUtils.isEmpty rejects cannot be exchanged, so it is
                // raised as an invalid token and handled by the catch below.
                if (StringUtils.isEmpty(refreshToken)) {
                    throw new TokenInvalidException();
                }
                AccessToken token = providerClient.fetchToken(refreshToken);
                AccountCredentials credentials = account.getAccountCredentials();
                // Both tokens from the provider response replace the old ones, and the account is
                // written back through setAccountInfo before the new access token is returned.
                credentials.updateTokens(token.getAccessToken(), token.getRefreshToken());
                account.setAccountCredentials(credentials);
                userService.setAccountInfo(account);
                return token.getAccessToken();
            }
            return accountToken;
        } catch (TokenInvalidException e) {
            // This handles the empty refresh token above and any TokenInvalidException from
            // fetchToken: both stored tokens are cleared on the saved account before the exception
            // is rethrown.
            UserInfo account = userService.getAccount();
            account.getAccountCredentials().updateTokens(null, null);
            userService.setAccountInfo(account);
            throw e;
        } catch (ProviderException e) {
            // Provider failures are wrapped so they fit the IOException signature that the OkHttp
            // callers declare.
            throw new IOException(e);
        }
    }

    public void logout() throws IOException {
        userService.logout();
    }
}
