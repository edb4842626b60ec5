/*
 * Hands out the stored access token, requesting and storing a new one when the store holds none;
 * clearing stores null so the next call requests afresh.
 */
package app.auth;

import java.io.IOException;
import java.security.ProviderException;

import com.eldevex.provider.goorder.domain.model.auth.AccessToken;

class TokenManager {

    private final TokenStore tokenStore;
    private final TokenClient tokenClient;

    public TokenManager(TokenStore tokenStore, TokenClient tokenClient) {
        this.tokenStore = tokenStore;
        this.tokenClient = tokenClient;
    }

    public String getToken() throws IOException {
        try {
            String token = tokenStore.loadToken();
            if (token == null) {
                AccessToken accessToken = tokenClient.requestToken();
                tokenStore.saveToken(accessToken.getAccessToken());
                return accessToken.getAccessToken();
            }

            return token;
        } catch (ProviderException e) {
            throw new IOException(e);
        }
    }

    public void clearToken() throws IOException {
        tokenStore.saveToken(null);
    }

}
