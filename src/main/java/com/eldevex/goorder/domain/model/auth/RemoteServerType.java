/*
 * Two remote server kinds to choose between: DEMO and APP.
 */
package com.eldevex.goorder.domain.model.auth;

public enum RemoteServerType {
    DEMO,
    APP
}
