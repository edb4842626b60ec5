/*
 * Holds a login and its access and refresh token pair, mapped to JSON by Gson and
 * Java-serializable; the tokens can be replaced later, while the login keeps its constructor
 * value.
 */
package com.eldevex.goorder.domain.model.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountCredentials implements Serializable {
    @SerializedName("login")
    private String login;
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("refreshToken")
    private String refreshToken;

    /**
     * Takes the refresh token before the access token, the reverse of updateTokens, so swapped
     * arguments still compile.
     */
    public AccountCredentials(final String login, final String refreshToken, final String accessToken) {
        this.login = login;
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Use this when both tokens are renewed together; setAccessToken changes only the access
     * token.
     */
    public void updateTokens(final String accessToken, final String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
