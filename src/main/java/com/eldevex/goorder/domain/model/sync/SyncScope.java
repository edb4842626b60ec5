/*
 * Six data areas a sync can cover; SyncResult.Syncing reports one of them.
 */
package com.eldevex.goorder.domain.model.sync;

public enum SyncScope {
    USER_DETAIL_INFO,
    STORE,
    ORDERS,
    PAYMENT_METHOD,
    DRIVERS,
    SETTINGS
}
