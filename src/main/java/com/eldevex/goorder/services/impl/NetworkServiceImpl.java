/*
 * Asks ConnectivityManager for the active network on each call and caches nothing. The device
 * counts as not ready when there is no active network, or when one exists but is not connected.
 */
package com.eldevex.goorder.services.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eldevex.goorder.domain.interfaces.services.ReadyChecker;

// ready = the device has a connected network
public class NetworkServiceImpl implements ReadyChecker {
    private final Context context;

    public NetworkServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isReady() {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
