/*
 * Two ways sales can be synced: WEB or MASTER_P2P.
 */
package com.eldevex.goorder.domain.model.sync;

public enum SaleSyncSetting {
    WEB,
    MASTER_P2P
}
