package com.eldevex.goorder.remote;

import com.eldevex.goorder.domain.model.auth.RemoteServerType;

/**
 * Client ID, secret and URL vary by server type. Credentials, token, timeout and device name apply
 * to every type.
 */
public interface RemoteServerConfig {
    String getClientSecret(RemoteServerType type);

    String getVersionName();

    int getTimeout();

    String getClientId(RemoteServerType type);

    String getUsername();

    String getPassword();

    String getDeviceName();

    String getToken();

    // the default address of the server of this type (used when no custom server address is saved)
    String getServerUrl(RemoteServerType type);
}
