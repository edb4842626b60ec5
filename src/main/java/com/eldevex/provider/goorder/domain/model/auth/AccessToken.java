package com.eldevex.provider.goorder.domain.model.auth;

import com.google.gson.t.c_2;

import java.io.Serializable;

public class AccessToken implements Serializable {
    @c_2("token_type")
    private String tokenType;
    @c_2("expires_in")
    private int expiresIn;
    @c_2("access_token")
    private String accessToken;
    @c_2("refresh_token")
    private String refreshToken;
    

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
