/*
 * Keeps the time of the last sync for each sync scope in a plain HashMap. A scope never set
 * returns null, and setting it again overwrites the old date.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.domain.model.sync.SyncScope;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScopeLastSyncDates {
    private Map<SyncScope, Date> lastSyncDates = new HashMap<>();

    public Date getLastSync(SyncScope scope) {
        return lastSyncDates.get(scope);
    }

    public void setLastSync(SyncScope scope, Date date) {
        lastSyncDates.put(scope, date);
    }
}
