/*
 * Adds start and refresh to the SyncScopeProvider contract.
 */
package com.eldevex.goorder.sync;

import com.eldevex.goorder.domain.interfaces.services.SyncScopeProvider;

public interface SyncContract extends SyncScopeProvider {
    public void start();
    public void refresh();
}
