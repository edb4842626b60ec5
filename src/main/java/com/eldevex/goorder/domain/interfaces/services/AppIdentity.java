/*
 * Supplies two string identifiers, one for the terminal and one for the device.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface AppIdentity {
    String getTerminalId();

    String getDeviceId();
}
