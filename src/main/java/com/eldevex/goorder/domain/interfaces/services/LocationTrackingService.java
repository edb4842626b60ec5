/*
 * Location contract: start tracking, check the connection, read the current GeoLocation and look
 * up an address string. Sending the location can fail with connection or provider errors.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.goorder.domain.model.other.GeoLocation;

public interface LocationTrackingService {

    void start();

    boolean isConnected();

    GeoLocation getCurrent();

    void sendLocation() throws ConnectionException, ProviderException;

    GeoLocation find(String address);
}
