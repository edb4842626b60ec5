/*
 * Derives every server-specific value from one name: DEMO gives "demo" and every other type gives
 * "app", and the client id, secret and base address are strings built from it. The version name
 * comes from the package manager. Timeout, username, password, device name and token come back as
 * 0 or null.
 */
package com.eldevex.goorder.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.eldevex.goorder.domain.model.auth.RemoteServerType;
import com.eldevex.goorder.remote.RemoteServerConfig;

// The servers the app knows: per type its OAuth client (id and secret) and its default address.
public class ApiConfig implements RemoteServerConfig {
    private final Context context;

    public ApiConfig(Context context) {
        this.context = context;
    }

    private static String name(RemoteServerType type) {
        return type == RemoteServerType.DEMO ? "demo" : "app";
    }

    @Override
    public String getClientSecret(RemoteServerType type) {
        return "goorder-" + name(type) + "-secret";
    }

    @Override
    public String getClientId(RemoteServerType type) {
        return "goorder-" + name(type);
    }

    @Override
    public String getServerUrl(RemoteServerType type) {
        // The address ends in a slash, which Retrofit requires of a base URL; for DEMO, "demo"
        // sits between the scheme and the domain.
        return "https://" + name(type) + ".goorder.example/";
    }

    // the version name of the app
    @Override
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives null, so callers must handle a missing version name.
            return null;
        }
    }

    @Override
    public int getTimeout() {
        return 0;
    }

    @Override
    public String getUsername() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getDeviceName() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }
}
