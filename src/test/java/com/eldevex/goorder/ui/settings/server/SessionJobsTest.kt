/*
 * Robolectric tests that drive the whole app through JobFixture, a per-test rule whose device
 * types, taps and waits on views by name, and whose app, settings and server expose the resulting
 * state. Each test starts a session with logIn or launch. It then reads the screen, the back stack
 * or the text of the info view to see where the app went. The server is stopped, or swapped for a
 * fresh StubServer on the same port, to make the next sync or token refresh fail, so a restart
 * must come after such a stop for the failure to reach the start screen.
 */
package com.eldevex.goorder.ui.settings.server

import android.widget.TextView
import com.eldevex.goorder.JobFixture
import com.eldevex.goorder.R
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.goorder.services.impl.UserRoleService
import com.eldevex.goorder.sync.OrderSyncService
import goorder.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

// Jobs of the session, against the server stand-in: its start (first sync, first screen), a new start of the app, its token.
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    @get:Rule
    val job = JobFixture()
    /**
     * A getter, not a stored value, so it reads whatever device the fixture holds at each use.
     */
    private val device get() = job.device

    /**
     * Keeps only the simple class name of each back stack entry, e.g. "x.y.LoginView" gives
     * "LoginView", so tests compare short names.
     */
    private fun screens() = job.activity.backStack.snapshot().map { it.viewClassName.substringAfterLast('.') }

    /**
     * Null while no view named infoDisplayView exists, which is why the tests poll it inside
     * device.wait; first() throws if that view holds no TextView.
     */
    private fun info(): String? = device.find("infoDisplayView")?.let { device.views(it).filterIsInstance<TextView>().first().text.toString() }

    @Test
    fun theStartLoadsTheVenueIntoTheCacheAndOpensTheScreenOfTheUsersRole() {
        job.logIn("jakub.nowak", "kierowca123")
        assertEquals("DriverOrdersView", job.screen)
        assertEquals(101L, job.app.user!!.organization!!.organizationId)
        val roles = job.app.accountComponent!!.permissionService
        // This driver account reads as admin yet without full access, and both checks pin that
        // split.
        assertTrue(roles.isAdmin)
        assertFalse(roles.hasFullAccess())
        // orderStorage is private, so it is read by reflection; renaming the field fails this test
        // only at run time, with NoSuchFieldException.
        val cache = UserRoleService::class.java.getDeclaredField("orderStorage").apply { isAccessible = true }.get(roles) as OrderSyncService
        assertEquals(listOf(11L, 12L), cache.stores.map { it.id })
        assertEquals(listOf("Gotówka", "Karta przy odbiorze", "Przelewy24"), cache.paymentMethods.map { it.name })
        assertEquals(listOf(501L, 502L), cache.drivers.map { it.id })
        // Sorted because the cache's order is not asserted; the ids are strings of equal length,
        // so the text order matches the numeric one.
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005"), cache.orders.map { it.id }.sorted())
        assertEquals("Kierowca", job.settings.getRoleName())
        assertEquals(listOf(UserPermission.ORGANIZATION_DRIVER_FULL), job.settings.getPermissions())
        assertTrue("deliveryLocationTrackingRequired", job.settings.isLocationTrackingRequired())
    }

    @Test
    fun aNewStartSkipsTheLoginToTheStoredVenueAndAFailedSyncShowsItsErrorOnTheStartScreen() {
        // launch rather than logIn, so the login form is filled in by hand.
        job.launch()
        device.type("loginInput", "anna.kowalska")
        device.type("passwordInput", "pierogi123")
        device.tap("submitButton")
        device.wait(10.0) { job.screen == "VenueListView" }
        job.restart() // no venue chosen yet: the list comes again
        device.wait(10.0) { device.find("Pierogarnia u Zosi") != null }
        // After the restart LoginView stays under the venue list, since no venue was stored yet.
        assertEquals(listOf("LoginView", "VenueListView"), screens())
        device.tap("Pierogarnia u Zosi")
        device.wait(20.0) { job.screen == "OrdersListView" }

        // With a venue stored, the restart passes through StartView straight to the orders list
        // without the login form.
        job.restart()
        device.wait(20.0) { job.screen == "OrdersListView" }
        assertEquals(listOf("LoginView", "StartView", "OrdersListView"), screens())

        // Stopping the server before the restart makes the start's first sync fail, so the error
        // lands on StartView.
        job.server.stop()
        job.restart()
        device.wait(10.0) { info() != null }
        assertEquals("StartView", job.screen)
        // The app stays on StartView and shows the text of BaseConnectionException_1.
        assertEquals(job.app.getString(R.string.BaseConnectionException_1), info())
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallGoesThroughARefusedRefreshAsksToLogInAgain() {
        job.logIn("jakub.nowak", "kierowca123")
        val before = job.settings.account!!.accountCredentials
        // From here the next background sync must refresh the tokens; the asserts below require
        // that both tokens changed and that no error was shown.
        job.server.expireAccessTokens()
        // The id is removed so that addOrder gives the copy a new id, which is read back as added.
        val order = job.server.orders(101).first { it["id"].asString == "1002" }.apply { remove("id") }
        val added = job.server.addOrder(101, order)["id"].asString
        device.wait(15.0) { device.find("#$added") != null }
        assertNotNull("the background sync's calls went through", device.find("#$added"))
        val after = job.settings.account!!.accountCredentials
        assertNotEquals(before.accessToken, after.accessToken)
        assertNotEquals(before.refreshToken, after.refreshToken)
        assertNull(info())

        // the server forgets its tokens: the refresh is refused
        val port = job.server.port()
        job.server.stop()
        // job.server is reassigned so that later calls on the fixture reach the new server.
        job.server = StubServer.start(port, Paths.get("stubs/server/seed.json"))
        device.wait(15.0) { info()?.endsWith("zaloguj się ponownie.") == true }
        // The full text is the resource BaseConncetionException_with_message (name as it stands)
        // formatted with the server's message.
        assertEquals(job.app.getString(R.string.BaseConncetionException_with_message, "Błąd autoryzacji, zaloguj się ponownie."), info())
    }
}
