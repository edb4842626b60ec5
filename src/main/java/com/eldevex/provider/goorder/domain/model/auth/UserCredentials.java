/*
 * Holds a login's username and password as a Serializable value. A non-empty suffix is removed
 * from the username wherever it occurs, so "user@shop" with suffix "@shop" becomes "user".
 */
package com.eldevex.provider.goorder.domain.model.auth;

import com.eldevex.common.utils.StringUtils;

import java.io.Serializable;

public class UserCredentials implements Serializable {

    private final String username;
    private final String password;

    public UserCredentials(String username, String password, String suffix) {
        if (StringUtils.isNotEmpty(suffix)) {
            this.username = username.replace(suffix, "");
        } else {
            this.username = username;
        }
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

}
