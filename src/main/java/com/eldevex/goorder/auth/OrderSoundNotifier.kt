/*
 * Plays the system default alarm sound while any synced order waits for acceptance, and stops it
 * otherwise. It registers itself with the sync notifier at construction, asks only for the ORDERS
 * scope, and reruns its check whenever a sync result carries order items. The session's sound
 * setting and full access must both hold for the sound to play.
 */
package com.eldevex.goorder.auth

import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import com.eldevex.common.data.TagCounter
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier
import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.domain.interfaces.services.Refreshable
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.interfaces.services.SyncScopeProvider
import com.eldevex.goorder.domain.model.sync.SyncScope
import com.eldevex.provider.goorder.domain.model.order.OrderStatus

/**
 * Odpowiada za dźwięk informujący o pojawieniu się nowego zamówienia, które wymaga ze strony użytkownika czynności.
 */
class OrderSoundNotifier(
    private val userPreferenceService: SessionService,
    private val userRoleService: PermissionService,
    private val orderStorage: OrderSyncService,
    syncDataNotifier: SyncDataNotifier,
) : SyncScopeProvider, Refreshable {
//region Private Members
    private val ringtone: Ringtone?

//endregion

//region Constructor

    init {
        val applicationContext = GoOrderApplication.appContext
        val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // getRingtone may return null, which is why every later use goes through a safe call and
        // the sound is then silently skipped.
        ringtone = RingtoneManager.getRingtone(applicationContext, notification)
        // ringtone is assigned above this line, so a notification arriving right after
        // registration already finds it set.
        syncDataNotifier.addObserver(this)
    }

//endregion

//region Implementation of SyncScopeProvider, Refreshable

    override fun refresh() {
        if (userPreferenceService.isSoundEnabled
            && userRoleService.hasFullAccess()
        ) {
            val ordersToSync = orderStorage.orders
            // One matching order among any number is enough to start the alarm; an empty order
            // list gives false and stops it.
            val isAnyWaitingForAcceptation =
                ordersToSync.any { it.status == OrderStatus.WAITING_FOR_ACCEPTED }
            if (isAnyWaitingForAcceptation) {
                ringtone?.let {
                    // Skipping play while already playing avoids restarting the sound on each
                    // refresh.
                    if (!it.isPlaying) {
                        it.play()
                    }
                }
            } else {
                ringtone?.stop()
            }
        } else {
            ringtone?.stop()
        }
    }

    override fun getSyncScopes(): MutableList<SyncScope> {
        return mutableListOf(SyncScope.ORDERS)
    }

    override fun applyData(syncResult: TagCounter) {
        if (syncResult.hasItemsFor(SyncScope.ORDERS)) {
            refresh()
        }
    }

//endregion
}
