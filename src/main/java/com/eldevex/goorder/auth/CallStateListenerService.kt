/*
 * Forwards the number of each ringing incoming call to the order service and keeps one ongoing
 * status notification showing whether forwarding can work. start() resets listening and then arms
 * it again: it registers this PhoneStateListener with the TelephonyManager and schedules a
 * repeating task in the KEEP_CHECKING_PHONE_CALL_LISTENER_STATE group. That task re-checks
 * permissions and network readiness. The listening flag and lastStatusHash are the shared state:
 * the flag decides whether any status is shown, and the hash stops an unchanged status from being
 * posted again. Event-bus subscriptions made at construction restart listening when phone tracking
 * changes and stop it on account logout or logout.
 */
package com.eldevex.goorder.auth

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.eldevex.common.exception.ProviderErrorInfo
import com.eldevex.common.utils.Task
import com.eldevex.common.utils.TaskUtils
import com.eldevex.goorder.R
import com.eldevex.goorder.domain.interfaces.services.EventBus
import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver
import com.eldevex.goorder.domain.interfaces.services.ReadyChecker
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.interfaces.services.Starter
import com.eldevex.goorder.domain.interfaces.services.TaskService
import com.eldevex.goorder.domain.model.other.callback.AccountLogoutEvent
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber
import com.eldevex.goorder.domain.model.other.callback.EventSubscriptions
import com.eldevex.goorder.domain.model.other.callback.LogoutEvent
import com.eldevex.goorder.domain.model.other.callback.PhoneTrackingChangedEvent
import app.goorder.service.OrderService
import app.ui.BitmapUtils
import app.ui.ColorUtils
import java.util.UUID

/**
 * The same instance is both the call-state listener the TelephonyManager calls back and the
 * Starter that gets started.
 */
class CallStateListenerService(
    private val context: Context,
    private val networkService: ReadyChecker,
    private val taskService: TaskService,
    private val userPreferenceService: SessionService,
    private val goOrderProvider: OrderService,
    private val exceptionConverterService: ErrorMessageResolver,
    private val androidPermissionService: PermissionHelper,
    eventBusService: EventBus
) : PhoneStateListener(), Starter {

    /**
     * True between startListening and stopListening. It gates every status notification in
     * updateListeningState and stops startListening from registering twice.
     */
    private var listening: Boolean = false

    /**
     * Hash of the last status posted by showStatusNotification. Null means nothing is shown, so
     * the next status is always posted.
     */
    private var lastStatusHash: Int? = null

    /**
     * One fixed id is shared by every status notification, so each new status replaces the
     * previous one and clearNotification can cancel it. Error notifications use random ids
     * instead.
     */
    private val notificationId = 1196143094

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val callListenerName = "Call listener"
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    /**
     * Kept as fields so the logout subscriber in init can unsubscribe these exact instances.
     */
    private lateinit var accountLogoutSubscriber: EventSubscriber<AccountLogoutEvent>
    private lateinit var phoneTrackingSubscriber: EventSubscriber<PhoneTrackingChangedEvent>

    /**
     * Chooses one of three outcomes each time it runs, whether from start, stop or the repeating
     * check. Listening with permissions and a ready network shows the success status. Listening
     * without network, or without permissions, shows a warning. Not listening removes the
     * notification. Because showStatusNotification skips an unchanged status, the repeating check
     * only reposts when the outcome changes.
     */
    private fun updateListeningState() {
        if (listening) {
            if (hasCallPermissions()) {
                if (networkService.isReady()) {
                    showStatusNotification(
                        true,
                        "Przekazywanie połączeń aktywne",
                        "Aplikacji przekazuje numery połączeń do service.example",
                        null
                    )
                } else {
                    showStatusNotification(
                        false,
                        "Przekazywanie połączeń nieaktywne",
                        "Brak dostępu do internetu",
                        "Przekazywanie numeru nie może działać poprawnie, gdy urządzenie nie posiada dostępu do internetu"
                    )
                }
            } else {
                showStatusNotification(
                    false,
                    "Przekazywanie połączeń nieaktywne",
                    "Brak uprawnień",
                    "Aplikacji nie może działać poprawnie, gdy nie posiada uprawnień"
                )
            }
        } else {
            clearNotification()
        }
    }

    /**
     * Both READ_CALL_LOG and READ_PHONE_STATE must be granted. The call log check runs first, and
     * a denial there returns false without checking the second.
     */
    private fun hasCallPermissions(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALL_LOG
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            false
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Posts a separate error notification whose expanded text is the resolver's message for the
     * exception, leaving the status notification untouched.
     */
    private fun reportSendError(e: Exception) {
        showNotification(
            "Wysłanie numeru nie powiodło się",
            "Nie udało się wysłać numeru telegonu do service.example",
            exceptionConverterService.getMessage(e)
        )
    }

    /**
     * Does nothing if already listening. Otherwise any pending state-check task is cancelled
     * first, so when tracking is disabled or call permissions are missing, no periodic check and
     * no listener are left behind.
     */
    private fun startListening() {
        if (listening) {
            return
        }
        val taskServiceTag = TaskService.IntervalTaskGroupTag.KEEP_CHECKING_PHONE_CALL_LISTENER_STATE
        taskService.cancelGroup(taskServiceTag)
        if (!userPreferenceService.isPhoneTrackingEnabled()) {
            return
        }
        if (!androidPermissionService.hasCallPermissions(context)) {
            return
        }
        // The flag is set before updateListeningState so the first status shown reflects active
        // listening.
        listening = true
        telephonyManager.listen(this, LISTEN_CALL_STATE)
        updateListeningState()
        // Re-runs updateListeningState periodically, passing 3000 to the scheduler, under the same
        // group tag that stopListening and the next startListening cancel.
        taskService.schedule(object : Task {
            override fun execute() {
                updateListeningState()
            }

            override fun onCancel() {
                TaskUtils.onCancel(this)
            }
        }, taskServiceTag, "KEEP_CHECKING_PHONE_CALL_LISTENER_STATE", 3000)
    }

    /**
     * Resetting the hash means a status identical to the last one is posted again after the
     * notification was removed.
     */
    private fun clearNotification() {
        lastStatusHash = null
        notificationManager.cancel(notificationId)
    }

    /**
     * Each call takes a fresh id from a random UUID's hash, so error notifications stack instead
     * of replacing one another or the status notification. On Android O and later the channel is
     * created before building, because the builder refers to it by id.
     */
    private fun showNotification(title: String, text: String, bigText: String?) {
        val id = UUID.randomUUID().toString().hashCode()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "GoOrder_CallingListener",
                "Notify about listening incoming calls",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, "GoOrder_CallingListener")
        builder.setContentTitle(title)
        builder!!.setContentText(text)
        builder!!.setAutoCancel(false)
        builder!!.setLargeIcon(BitmapUtils.getBitmap(context, R.mipmap.ic_goorder_launcher))
        builder!!.setSmallIcon(R.drawable.ic_warning)
        builder!!.setColor(ColorUtils.getColor(context, R.color.common_red))
        builder!!.setWhen(System.currentTimeMillis())
        if (bigText != null) {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(bigText)
            builder!!.setStyle(bigTextStyle)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder!!.setPriority(4)
        } else {
            builder!!.setPriority(2)
        }
        val notification = builder!!.build()
        notificationManager.notify(id, notification)
    }

    /**
     * Clears the flag before updateListeningState so that call removes the status notification,
     * then unregisters the phone listener and cancels the periodic check.
     */
    private fun stopListening() {
        listening = false
        telephonyManager.listen(this, LISTEN_NONE)
        updateListeningState()
        taskService.cancelGroup(TaskService.IntervalTaskGroupTag.KEEP_CHECKING_PHONE_CALL_LISTENER_STATE)
    }

    /**
     * Skips posting when success, title and text hash to the same sum as the last posted status;
     * bigText is not part of the sum. For example, the no-network status produced by two
     * consecutive checks is shown once. Switching to the no-permission status keeps the same title
     * but changes the text part of the sum, so it is reposted. setOnlyAlertOnce keeps updates
     * under the same id from alerting again.
     */
    private fun showStatusNotification(success: Boolean, title: String, text: String, bigText: String?) {
        val statusCode = success.hashCode() + title.hashCode() + text.hashCode()
        if (lastStatusHash != null && lastStatusHash == statusCode) {
            return
        }
        lastStatusHash = statusCode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "GoOrder_CallingListener",
                "Notify about listening incoming calls",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, "GoOrder_CallingListener")
        builder!!.setContentTitle(title)
        builder!!.setContentText(text)
        builder!!.setOnlyAlertOnce(true)
        builder!!.setAutoCancel(false)
        builder!!.setLargeIcon(
            BitmapUtils.getBitmap(
                context,
                R.mipmap.ic_goorder_launcher
            )
        )
        // Icon and colour follow success: the check icon with green, otherwise the warning icon
        // with red.
        builder!!.setSmallIcon(if (success) R.drawable.ic_check else R.drawable.ic_warning)
        builder!!.setColor(
            ColorUtils.getColor(
                context,
                if (success) R.color.background_green else R.color.common_red
            )
        )
        builder!!.setWhen(System.currentTimeMillis())
        if (bigText != null) {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(bigText)
            builder!!.setStyle(bigTextStyle)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder!!.setPriority(4)
        } else {
            builder!!.setPriority(2)
        }
        val notification = builder!!.build()
        // Posted under the fixed id, replacing whichever status was shown before.
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Runs the upload off the calling thread through taskService.execute. Only ProviderErrorInfo
     * failures are retried: attemptsLeft goes 3, 2, 1, 0 across failures, so the fourth failed
     * call is rethrown, making four calls at most. Any other exception is rethrown on its first
     * occurrence. Every rethrown error ends in reportSendError.
     */
    fun sendPhoneNumber(number: String) {
        taskService.execute(object : Task {
            override fun execute() {
                try {
                    // retry provider errors up to three more times before reporting
                    var attemptsLeft = 3
                    while (true) {
                        try {
                            goOrderProvider.recordCall(number)
                            return
                        } catch (e: Exception) {
                            if (e !is ProviderErrorInfo || attemptsLeft <= 0) {
                                throw e
                            }
                            attemptsLeft--
                        }
                    }
                } catch (e: Exception) {
                    reportSendError(e)
                }

            }

            override fun onCancel() {
                TaskUtils.onCancel(this)
            }
        })
    }

    /**
     * Only the ringing state with a non-null number triggers an upload. Idle and off-hook changes,
     * and rings without a number, are ignored.
     */
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        if (phoneNumber != null) {
            if (TelephonyManager.CALL_STATE_RINGING == state) {
                Log.i(callListenerName, "RINGING, number: $phoneNumber")
                sendPhoneNumber(phoneNumber)
            }
        }
    }

    /**
     * Stopping first clears the listening flag, so startListening's early return does not fire and
     * listening is rebuilt from the current preference and permissions.
     */
    override fun start() {
        stopListening()
        startListening()
    }

    /**
     * The phone-tracking subscriber restarts listening so a changed preference takes effect; the
     * account-logout subscriber only stops it. The LogoutEvent subscriber is one-shot and removes
     * the other two before stopping, so neither of those events reaches this instance afterwards.
     */
    init {
        accountLogoutSubscriber = object : EventSubscriber<AccountLogoutEvent> {
            override fun onCallback(event: AccountLogoutEvent) {
                stopListening()
            }

            override fun isOneShot(): Boolean {
                return EventSubscriptions.isOneShot(this)
            }
        }
        phoneTrackingSubscriber = object : EventSubscriber<PhoneTrackingChangedEvent> {
            override fun onCallback(event: PhoneTrackingChangedEvent) {
                stopListening()
                startListening()
            }

            override fun isOneShot(): Boolean {
                return EventSubscriptions.isOneShot(this)
            }
        }
        eventBusService.subscribe(PhoneTrackingChangedEvent::class.java, phoneTrackingSubscriber)
        eventBusService.subscribe(AccountLogoutEvent::class.java, accountLogoutSubscriber)
        eventBusService.subscribe(LogoutEvent::class.java, object : EventSubscriber<LogoutEvent> {
            override fun onCallback(event: LogoutEvent) {
                eventBusService.unsubscribe(phoneTrackingSubscriber)
                eventBusService.unsubscribe(accountLogoutSubscriber)
                stopListening()
            }

            override fun isOneShot(): Boolean {
                return true
            }
        })
    }
}
