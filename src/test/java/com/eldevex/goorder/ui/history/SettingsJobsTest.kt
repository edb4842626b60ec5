/*
 * Exercises the settings tab through JobFixture after a real login. It covers the session labels
 * and which controls show, switching venue, and logout stopping BackgroundTaskService. It also
 * covers call tracking tied to the telephony listener's event flags, position reporting with the
 * watchdog's resend, the tracking-required banner, Intercom support calls and the update dialog.
 * Helpers find views by string id and settle after each tap. For the position test, the Network
 * relay sits between the app and job.server so connections can be cut on demand; the app is
 * launched on the relay's port, not the server's.
 */
package com.eldevex.goorder.ui.history

import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.widget.TextView
import com.eldevex.goorder.JobFixture
import com.eldevex.goorder.uiservice.sync.BackgroundTaskService
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

// The settings tab's jobs (issue 11), each from the login against the server stand-in, on the host's screen.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
class SettingsJobsTest {
    @get:Rule
    val job = JobFixture()
    /**
     * A getter, so each use reads job.device from the rule instead of capturing it when the test
     * object is built.
     */
    private val device get() = job.device
    /**
     * Permission names in the short form device.permissions takes; the background one is included
     * so location tracking is fully allowed.
     */
    private val location = listOf("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "ACCESS_BACKGROUND_LOCATION")

    private fun text(id: String) = (device.find(id) as TextView).text.toString()
    private fun shown(id: String) = device.find(id) != null
    /**
     * Every tap is followed by settle, so the next lookup sees the screen that the tap produced.
     */
    private fun tap(target: String) = device.tap(target).also { device.settle() }
    /** What the app's phone-state listener listens to. */
    private fun listening() = shadowOf(job.app.getSystemService(TelephonyManager::class.java)).eventFlags

    @Test
    fun theSettingsShowTheSessionChangeVenueOpensTheListAndLogoutEndsTheSession() {
        job.logIn("anna.kowalska", "pierogi123")
        tap("navigation_settings")
        // Venue name, user name and role are read from the three labels in that order.
        assertEquals(listOf("Pierogarnia u Zosi", "Anna Kowalska", "Kierownik"), listOf("placeNameLabel", "accountNameLabel", "userRoleLabel").map(::text))
        // a manager tracks calls, has no driver record to track; production 1.25 is newer than the installed 1.24
        assertEquals(listOf(true, false, true, true), listOf("phoneTrackingSwitch", "locationTrackingSwitch", "updateWarningIcon", "showBatteryManagerButton").map(::shown))
        // Marks the package as ignoring battery optimisation; the tab is then left and re-entered
        // so its buttons are built again.
        shadowOf(job.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(job.app.packageName, true)
        tap("navigation_orders")
        tap("navigation_settings")
        assertFalse("no battery button once the app is left out of battery optimisation", shown("showBatteryManagerButton"))

        // placeContainer opens the venue list. Back from it returns to OrdersListView, which may
        // take up to 20 s while the session starts again.
        tap("placeContainer")
        assertEquals("VenueListView", job.screen)
        device.key(KeyEvent.KEYCODE_BACK) // keeps the venue: its session starts again
        device.wait(20.0) { job.screen == "OrdersListView" }
        tap("navigation_settings")
        tap("logoutButton")
        // Waits for both the login screen and BackgroundTaskService leaving device.running, since
        // the two need not happen together; after logout the app holds no user.
        device.wait(10.0) { job.screen == "LoginView" && BackgroundTaskService::class.java.name !in device.running }
        assertEquals("LoginView", job.screen)
        assertNull(job.app.user)
        assertFalse(BackgroundTaskService::class.java.name in device.running)
    }

    @Test
    fun anotherVenueFromTheSettingsTabIsTheOneTheListAndTheSettingsShow() {
        job.logIn("anna.kowalska", "pierogi123")
        // The first venue's order 1001 must be on the list before the switch, so the later absence
        // check means something.
        device.wait(10.0) { shown("#1001 - WWW-5531") }
        tap("navigation_settings")
        tap("placeContainer")
        device.wait(10.0) { shown("Bistro Pod Lipami") }
        tap("Bistro Pod Lipami")
        // After picking the second venue, the list must show its 2001 and no longer 1001, and the
        // settings tab then shows the new venue's name.
        device.wait(30.0) { job.screen == "OrdersListView" && shown("#2001") }
        assertEquals(listOf(true, false), listOf(shown("#2001"), shown("#1001 - WWW-5531")))
        tap("navigation_settings")
        assertEquals("Bistro Pod Lipami", text("placeNameLabel"))
    }

    @Test
    fun aRingingPhoneSendsTheCallersNumberWhileCallTrackingIsOn() {
        job.logIn("anna.kowalska", "pierogi123")
        tap("navigation_settings")
        // With call permissions missing, the container requests READ_CALL_LOG, then
        // READ_PHONE_STATE; granting both and settling makes the switch usable.
        tap("phoneTrackingLackOfPermissionContainer")
        assertEquals(listOf("android.permission.READ_CALL_LOG", "android.permission.READ_PHONE_STATE"),
            shadowOf(job.activity).lastRequestedPermission.requestedPermissions.toList())
        device.permissions(listOf("READ_CALL_LOG", "READ_PHONE_STATE"), true)
        device.settle()
        tap("phoneTrackingSwitch")
        assertEquals("the call switch is stored, apart from the location one", listOf(true, false), listOf(job.settings.isPhoneTrackingEnabled, job.settings.isLocationTrackingEnabled))
        // With the switch on, the app registers for call state only, as seen in the listener's
        // event flags; the ring then posts the caller's number to job.server under venue 101.
        device.wait(5.0) { listening() == PhoneStateListener.LISTEN_CALL_STATE }
        device.ring("+48 600 100 200")
        device.wait(5.0) { job.server.calls(101).isNotEmpty() }

        tap("phoneTrackingSwitch")
        // Switched off, the flags drop to LISTEN_NONE; the second ring is ignored, and after a 2 s
        // wait the server still holds only the first number.
        device.wait(5.0) { listening() == PhoneStateListener.LISTEN_NONE }
        device.ring("+48 600 100 300")
        device.wait(2.0)
        assertEquals(listOf("+48 600 100 200"), job.server.calls(101))
    }

    @Test
    fun theDriversPositionGoesToTheServerOnStartOnANewPositionAndFromTheWatchdog() {
        // The relay forwards to job.server's port. Tracking, permissions and a first position are
        // all set before launch, and job.launch gets the relay port so every app request passes
        // through it.
        val network = Network(job.server.port())
        job.settings.setLocationTrackingEnabled(true) // switched on in an earlier session
        device.permissions(location, true)
        device.location(50.0614, 19.9366)
        job.launch(network.port)
        job.logIn("jakub.nowak", "kierowca123")
        // Latitudes that job.server recorded for venue 101 and driver 501, in the order they
        // arrived.
        fun sent() = job.server.coordinates(101, 501).map { it["latitude"].asDouble }
        // One post when the app starts, then one for the new position.
        device.wait(5.0) { sent().size == 1 }
        device.location(50.07, 19.945)
        device.wait(5.0) { sent().size == 2 }

        // a position the network loses is sent again by the background service's watchdog (every minute)
        network.down = true
        device.location(50.08, 19.95)
        device.wait(1.0)
        network.down = false
        // After the network is back, the main looper is idled 61 s, past the watchdog's minute;
        // its resend brings the count to three, in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        device.wait(5.0) { sent().size == 3 }
        assertEquals(listOf(50.0614, 50.07, 50.08), sent())
        network.close()
    }

    @Test
    fun theBannerAsksForLocationTrackingWhereTheVenueRequiresItAndItsButtonTurnsItOn() {
        device.permissions(location, true)
        job.logIn("jakub.nowak", "kierowca123") // venue 101 requires tracking, the driver's is off
        // Permissions were granted before login, and the banner must be visible right after it.
        assertTrue("shown from the start, not only after a background sync", shown("locationTrackingRequiredView"))
        // turnOnButton hides the banner within 2 s and stores location tracking as enabled.
        tap("turnOnButton")
        device.wait(2.0) { !shown("locationTrackingRequiredView") }
        assertFalse(shown("locationTrackingRequiredView"))
        assertTrue(job.settings.isLocationTrackingEnabled)
    }

    @Test
    fun supportRegistersTheUserWithIntercomAndOpensItsChatAndHelpCentre() {
        // Intercom.client().calls is a list of call strings; the first one is an initialize made
        // at app start, before any login.
        assertTrue(Intercom.client().calls.first().startsWith("initialize "))
        job.logIn("anna.kowalska", "pierogi123")
        tap("navigation_settings")
        tap("supportCenterContainer")
        tap("chatSupportButton")
        tap("tutorialButton")
        // The last three calls match the three taps: registering the user's identity, then the
        // messenger, then the help centre.
        val calls = Intercom.client().calls.takeLast(3)
        assertTrue(calls[0], calls[0].startsWith("registerIdentifiedUser userId=ic-anna-kowalska email=anna.kowalska@pierogarnia-zosia.pl"))
        assertEquals(listOf("displayMessenger", "displayHelpCenter"), calls.drop(1))
    }

    @Test
    fun theUpdateDialogOffersTheNewerVersionsAndInstallOpensTheirAddress() {
        job.logIn("anna.kowalska", "pierogi123")
        tap("navigation_settings")
        tap("updateContainer")
        device.wait(5.0) { shown("newVersionLabel") }
        device.settle()
        // Each of the two labels shows the version on offer, production first and test second.
        assertEquals(listOf("Dostępna wersja GoOrder 1.25", "Dostępna wersja GoOrder 1.26 beta"), listOf("newVersionLabel", "testVersionLabel").map(::text))

        // With only a browser installed, the production install opens its APK address with
        // ACTION_VIEW.
        device.install("browser")
        tap("installNewVersionButton")
        val browser = shadowOf(job.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:8080/apk/goorder-25.apk", browser.action to browser.dataString)
        // Once the launcher is installed, the test version goes to the launcher package instead,
        // with the APK address in the versionUrl extra.
        device.install("launcher") // the maker's launcher, when there, installs it
        tap("installTestVersionButton")
        val launcher = shadowOf(job.app).nextStartedActivity
        assertEquals("com.eldevex.launcher" to "http://127.0.0.1:8080/apk/goorder-26.apk", launcher.`package` to launcher.getStringExtra("versionUrl"))
    }

    /** The device's network between the app and the stand-in: while [down], no connection gets through. */
    private class Network(target: Int) : Closeable {
        /**
         * Bound to a free loopback port (0) with a backlog of 50; port hands that number to the
         * app.
         */
        private val listener = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        /**
         * Copy-on-write, so the setter and close can iterate over it while relay threads add
         * sockets.
         */
        private val open = CopyOnWriteArrayList<Socket>()
        val port: Int = listener.localPort
        var down = false
            set(value) {
                field = value
                // Only the true case acts: it closes every relayed socket now open, while false
                // just lets new connections through again.
                if (value) open.forEach { it.close() }
            }

        init {
            // One accept loop on a daemon thread. runCatching keeps it running past failed
            // accepts, and the loop ends once close shuts the listener.
            thread(isDaemon = true) {
                while (!listener.isClosed) runCatching {
                    val app = listener.accept()
                    // While down, an accepted connection is closed at once. Otherwise a new
                    // connection to target is opened, and two daemon pumps copy bytes, one in each
                    // direction.
                    if (down) app.close() else Socket(InetAddress.getLoopbackAddress(), target).let { server ->
                        open += listOf(app, server)
                        for ((from, to) in listOf(app to server, server to app)) thread(isDaemon = true) {
                            runCatching { from.getInputStream().copyTo(to.getOutputStream()) }
                            // When either side ends or fails, both sockets are closed, which also
                            // ends the pump running the other way.
                            from.close(); to.close()
                        }
                    }
                }
            }
        }

        /**
         * Closing the listener makes accept throw, so the loop exits; every relayed socket is then
         * closed too.
         */
        override fun close() {
            listener.close()
            open.forEach { it.close() }
        }
    }
}
