/*
 * Runs a full data sync one scope at a time, in SyncScope declaration order. Each scope loads
 * changes since its last sync date and then gets a new sync date. Change counts from all scopes go
 * into one shared TagCounter, which is sent to SyncDataNotifier once at the end. Before the loop
 * it applies the stored server time difference when the ValidityChecker reports it valid. Both
 * public entry points are synchronized on this instance.
 */
package com.eldevex.goorder.services.impl

import app.task.TaskErrorHandler
import com.eldevex.common.data.PagingState
import com.eldevex.common.data.TagCounter
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.EldeVexException
import com.eldevex.common.exception.ProviderException
import com.eldevex.common.utils.TimeService
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.interfaces.services.SyncService
import com.eldevex.goorder.domain.interfaces.services.ValidityChecker
import com.eldevex.goorder.domain.model.sync.SyncScope
import java.util.Date

class DataSyncService(
        private val syncDataNotifier: SyncDataNotifier,
        private val errorService: TaskErrorHandler,
        private val dataSynchronizator: SyncDataLoader,
        private val timeDifferenceService: ValidityChecker,
        private val userPreferenceService: SessionService,
        private val syncDatesService: ScopeLastSyncDates) : SyncService {
    @Synchronized
    @Throws(ConnectionException::class, ProviderException::class, EldeVexException::class)
    private fun syncAllScopes(listener: SyncService.SyncListener?) {
        // A null scope tells the listener that the sync has started, before any scope runs.
        listener?.onScopeSynced(null)
        if (timeDifferenceService.isValid) {
            applyTimeDifference()
        }
        val counterCollection = TagCounter()
        SyncScope.values().forEach { scope ->
            listener?.onScopeSynced(scope)
            val checkpoint = PagingState().apply {
                val lastSync = syncDatesService.getLastSync(scope)
                // With no recorded sync, ORDERS starts 12 hours back and every other scope gets a
                // null date.
                date = if (scope == SyncScope.ORDERS && lastSync == null) {
                    TimeService.nowMinusHours(12) // first orders sync: start 12 hours back
                } else {
                    // overlap the previous sync by one second
                    lastSync?.let { Date(it.time - 1000) }
                }
            }
            // The time is taken before loading, so changes made while the scope loads fall after
            // the stored date and are fetched next time. If syncScopes throws, setLastSync is
            // skipped and the old date stays.
            val syncDate = TimeService.now()
            dataSynchronizator.syncScopes(listOf(scope), counterCollection, checkpoint)
            syncDatesService.setLastSync(scope, syncDate)
        }
        // Sent only after every scope finished, so a failure in any scope means no notification
        // for the scopes that already loaded.
        syncDataNotifier.onDataChanged(counterCollection)
    }

    @Synchronized
    override fun applyTimeDifference() {
        // With no stored difference the clock is left unchanged and the missing value is reported
        // as fatal through the error handler.
        userPreferenceService.timeDifference?.let {
            TimeService.timeDifferenceChanged(it)
        } ?: errorService.onFatal(Exception("Trying to set server time difference in background thread with empty value from setting storage"))
    }

    @Throws(ConnectionException::class, ProviderException::class, EldeVexException::class)
    override fun sync(listener: SyncService.SyncListener?) {
        syncAllScopes(listener)
    }
}
