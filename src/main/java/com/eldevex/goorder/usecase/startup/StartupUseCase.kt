/*
 * Runs the startup sequence as a Flowable of SyncResult steps: sync, version check, storage
 * completion, terminal check, then starting background services. A sync failure is tolerated only
 * when permissions had not yet been loaded; in that case Failed is emitted and the sequence
 * continues. Otherwise the stream errors at once. Any later exception logs the account out before
 * the error is emitted.
 */
package com.eldevex.goorder.usecase.startup

import app.task.ObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.NoTerminalCodeException
import com.eldevex.goorder.sync.SyncCallback
import com.eldevex.goorder.domain.interfaces.services.AccountService
import com.eldevex.goorder.domain.interfaces.services.Lifecycle
import com.eldevex.goorder.domain.interfaces.services.ProviderService
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.interfaces.services.SettingsProvider
import com.eldevex.goorder.domain.interfaces.services.Starter
import com.eldevex.goorder.domain.interfaces.services.SyncService
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService
import com.eldevex.goorder.domain.model.other.SyncResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class StartupUseCase(useCaseInfo: TaskDependencies, private val syncService: SyncService,
                     private val userPreferenceService: SessionService,
                     private val storageManager: SyncCallback,
                     private val syncHelper: Lifecycle,
                     private val accountService: AccountService,
                     private val terminalService: SettingsProvider,
                     private val updateService: ProviderService,
                     private val phoneCallListener: Starter,
                     private val locationService: LocationTrackingService) : ObservableTask<String, SyncResult>(useCaseInfo) {
    override fun createStream(versionCode: String): Flowable<SyncResult> {
        // isLoaded is read before syncing, so it reflects the state before this run. LATEST
        // backpressure keeps only the newest undelivered step for a slow subscriber.
        return Flowable.create({ emitter ->
            val isLoaded = userPreferenceService.isPermissionsLoaded()
            try {
                try
                {
                    emitter.onNext(SyncResult.Started())
                    syncService.sync(SyncScopeCallback)
                    // Unlocking happens only after a successful sync.
                    userPreferenceService.setLocked(false)
                }
                catch (e: Exception) {
                    if (isLoaded)
                    {
                        // The early return skips the outer catch, so this path does not log out.
                        emitter.onError(e)
                        return@create
                    }
                    else {
                        // Without previously loaded permissions, startup carries on after
                        // reporting the failure.
                        emitter.onNext(SyncResult.Failed(e))
                    }
                }

                emitter.onNext(SyncResult.Pending())
                try {
                    updateService.loadVersions(versionCode)
                }
                catch (ex: Exception) {
                    // a failed update check does not stop the startup
                }
                storageManager.onComplete()
                val terminalSettings = terminalService.terminal
                // A missing terminal id is raised as an exception so the outer catch logs out and
                // ends the stream with it.
                if (terminalSettings.terminalId == null) {
                    throw NoTerminalCodeException()
                }

                emitter.onNext(SyncResult.Completed())
                // Background services start only after Completed has been emitted.
                syncHelper.onStart()

                phoneCallListener.start()
                locationService.start()

                emitter.onComplete()
            }
            catch (e: Exception) {
                accountService.logout()
                emitter.onError(e)
            }
        }, BackpressureStrategy.LATEST)
    }
}
