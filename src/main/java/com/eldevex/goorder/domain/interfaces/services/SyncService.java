/*
 * Runs a sync that reports each synced SyncScope to a SyncListener, and can fail with connection,
 * provider or general EldeVexException errors. applyTimeDifference is a separate call.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.EldeVexException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.goorder.domain.model.sync.SyncScope;

public interface SyncService {

    interface SyncListener {
        void onScopeSynced(SyncScope scope);
    }

    void sync(SyncListener syncListener) throws ConnectionException, ProviderException, EldeVexException;

    void applyTimeDifference();
}
