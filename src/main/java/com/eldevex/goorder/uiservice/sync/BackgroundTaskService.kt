/*
 * Foreground service that keeps the CPU awake for background synchronization while an account
 * component exists, and limits how long it stays awake once the screen is off. On creation it
 * posts its notification on Android O and later, takes the account's task runner and error
 * handler, takes a partial wake lock and registers for screen broadcasts. Screen-off records the
 * time and swaps in a fresh lock, and screen-on clears that time. Each start command hands the
 * runner a callback that releases the lock after the timeout. Destruction stops the runner,
 * releases the lock and unregisters both receivers.
 */
package com.eldevex.goorder.uiservice.sync

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log

import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.domain.interfaces.services.TaskRunner

import app.task.TaskErrorHandler

class BackgroundTaskService : Service() {

    private val timeoutMillis = 1000 * 60 * 15L // 15 minut
    private val logTag: String = BackgroundTaskService::class.java.simpleName
    private var wakeLock: PowerManager.WakeLock? = null
    private var errorReporter: TaskErrorHandler? = null
    private var syncService: TaskRunner? = null
    /**
     * Non-null only while the screen is off; null means it is on or has not turned off since
     * creation.
     */
    private var screenOffTime: Long? = null

    private val screenOnReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            screenOffTime = null
        }
    }

    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            screenOffTime = System.currentTimeMillis()
            releaseWakeLock(wakeLock)
            // The earlier lock is released first, so replacing it does not leave it held.
            wakeLock = acquireWakeLock(applicationContext, logTag)
        }
    }

    private fun acquireWakeLock(context: Context, tag: String): PowerManager.WakeLock? {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
        // Not reference counted, so a single release frees it however many times it was acquired.
        wakeLock.setReferenceCounted(false)
        if (!wakeLock.isHeld && hasWakeLockPermission(context)) {
            try {
                // The system drops the lock by itself after 24 hours (86,400,000 ms) if nothing
                // releases it first.
                wakeLock.acquire(60 * 60 * 24 * 1000L)
            } catch (e: Exception) {
                reportError(e)
                return null
            }
        } else {
            // Without permission the method returns null, and the service runs with no lock.
            return null
        }
        return wakeLock
    }

    private fun checkIfReleaseWakeLock() {
        val wl = wakeLock
        val screenOffTime = screenOffTime
        val lockAcquireTime = screenOffTime
        if (lockAcquireTime != null) {
            val currentTime = System.currentTimeMillis()
            // Example: the screen goes off at 0 and the callback runs at 960,000 ms. Since 960,000
            // > 900,000, the lock is released.
            if (currentTime - lockAcquireTime > timeoutMillis) {
                releaseWakeLock(wl)
            }
        }
    }

    private fun hasPermission(context: Context, permission: String, tries: Int): Boolean {
        try {
            return context.packageManager.checkPermission(
                    permission,
                    context.packageName
            ) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            // A failing check is retried once through the application context: the first call
            // passes tries 0, the retry passes 1, and a second failure returns false.
            if (tries < 1) {
                val ctx = context.applicationContext
                return hasPermission(ctx, permission, tries + 1)
            }
        }
        return false
    }

    private fun hasWakeLockPermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.WAKE_LOCK, 0)
    }

    private fun releaseWakeLock(wakeLock: PowerManager.WakeLock?) {
        try {
            if (wakeLock != null && wakeLock.isHeld) {
                wakeLock.release()
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }

    private fun reportError(exception: Exception) {
        errorReporter?.onFatal(exception)
    }

    private fun unregisterSafely(broadcastReceiver: BroadcastReceiver) {
        // unregisterReceiver throws this for a receiver that was never registered, which happens
        // when onCreate found no account component.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // With no account component nothing is set up: no notification, runner, lock or receivers.
        GoOrderApplication.instance.accountComponent?.also { account ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "GoOrder_DataSyncChannel"
                val channelName = "Synchronizacja danych"

                val channel =
                        NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)

                val notification: Notification =
                        Notification.Builder(this, channelId)
                                .setContentTitle("GoOrder")
                                .setContentText(channelName)
                                .setSmallIcon(android.R.drawable.stat_notify_sync) // startForeground rejects a notification without one
                                .build()
                // startForeground rejects an id of 0.
                startForeground(1, notification)
            }
            syncService = account.syncService
            errorReporter = account.errorHandler

            wakeLock = acquireWakeLock(applicationContext, logTag)

            registerReceiver(screenOnReceiver, IntentFilter(Intent.ACTION_SCREEN_ON))
            registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        }
    }

    override fun onDestroy() {
        Log.d(logTag, "onDestroy")
        syncService?.stop()
        syncService = null

        releaseWakeLock(wakeLock)

        unregisterSafely(screenOffReceiver)
        unregisterSafely(screenOnReceiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val account = GoOrderApplication.instance.accountComponent
        if (account == null) {
            Log.d(logTag, "Logged account component is null. Stop service")
            // This check runs on every start command, so the service stops itself whenever the
            // account component is gone.
            stopSelf()
            return START_STICKY
        }

        Log.d(logTag, "onStartCommand")

        // If onCreate found no account, syncService is null and nothing runs. Otherwise the runner
        // gets checkIfReleaseWakeLock, the only place where the screen-off timeout is checked.
        syncService?.execute(this::checkIfReleaseWakeLock)
        return Service.START_STICKY
    }
}
