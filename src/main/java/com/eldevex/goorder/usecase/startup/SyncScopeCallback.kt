/*
 * No-op listener passed to sync, so per-scope notifications are simply discarded.
 */
package com.eldevex.goorder.usecase.startup

import com.eldevex.goorder.domain.interfaces.services.SyncService
import com.eldevex.goorder.domain.model.sync.SyncScope

object SyncScopeCallback : SyncService.SyncListener {
    override fun onScopeSynced(scope: SyncScope?) {
    }
}
