package com.eldevex.goorder.uiservice.sync

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.goorder.JobFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
    @get:Rule
    val job = JobFixture()

    private val noConnection = "Brak połączenia z serwerem, sprawdź połączenie z internetem"
    /**
     * Counts live threads named NewSyncBackgroundService. Comparing with the count before login
     * keeps threads left by other tests out.
     */
    private val syncLoops get() = Thread.getAllStackTraces().keys.count { it.name == "NewSyncBackgroundService" && it.isAlive }

    // the session's start runs the sync service in the foreground; its loop brings an order added on the server to the
    // open list and shows a failed sync's error; a new onResume adds no second loop; a screen going off keeps one wake
    // lock; logout ends the service and its loop
    @Test
    fun theBackgroundSyncKeepsTheOpenListUpToDateUntilLogout() {
        val loopsBefore = syncLoops
        job.logIn("anna.kowalska", "pierogi123")
        val notifications = job.app.getSystemService(NotificationManager::class.java)
        assertEquals("Synchronizacja danych", notifications.getNotificationChannel("GoOrder_DataSyncChannel").name)
        val notification = shadowOf(notifications).getNotification(1)
        assertEquals("GoOrder", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("Synchronizacja danych", notification.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertEquals(android.R.drawable.stat_notify_sync, notification.smallIcon.resId)
        // Pausing and resuming runs onResume again. The loop count must still grow by one only.
        job.device.launched.pause().resume()
        job.device.settle()
        assertEquals(loopsBefore + 1, syncLoops)

        // the screen goes off, twice: the service keeps one wake lock, the one it took before is released
        val locks = listOf(ShadowPowerManager.getLatestWakeLock()) + (1..2).map {
            job.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            job.device.settle()
            ShadowPowerManager.getLatestWakeLock()
        }
        assertEquals(listOf(false, false, true), locks.map { it.isHeld })

        val list = (job.device.find("orderList") as RecyclerView).adapter!!
        val shown = list.itemCount
        // A copy of the second order under the id 1010, so it is added rather than replacing one,
        // and the list should grow by exactly one.
        job.server.addOrder(101, job.server.orders(101)[1].apply { addProperty("id", "1010") })
        job.device.wait(12.0) { list.itemCount > shown }
        assertEquals(shown + 1, list.itemCount)

        job.server.stop()
        job.device.wait(12.0) { job.device.find(noConnection) != null }
        assertNotNull(job.device.find(noConnection))

        job.device.tap("navigation_settings")
        job.device.tap("logoutButton")
        // Waits on both conditions, since the screen change alone does not show that the loop has
        // ended.
        job.device.wait(10.0) { job.screen == "LoginView" && syncLoops == loopsBefore }
        assertEquals("LoginView", job.screen)
        assertEquals(loopsBefore, syncLoops)
    }
}
