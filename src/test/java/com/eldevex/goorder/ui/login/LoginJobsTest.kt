/*
 * Runs the login screen's flows against job.server through JobFixture. It covers the remote-server
 * settings screen with the demo preset, an invalid address and a custom one, and refusing an HTTPS
 * server whose certificate the platform does not trust. It also covers empty-field checks, the
 * direct path for a user with one venue, the venue list for several or no venues, and closing the
 * app from the menu. submit types both fields, taps the button and waits on a condition from the
 * caller. Field errors are read from their TextInputLayout wrappers by view id.
 */
package com.eldevex.goorder.ui.login

import android.view.KeyEvent
import com.eldevex.goorder.JobFixture
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

// Jobs of the login screen, run against the server stand-in as a user works them: server settings, log in, venue choice, close.
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @get:Rule
    val job = JobFixture()
    private val device get() = job.device

    /**
     * Resolves app string resources, so the assertions follow the app's own texts.
     */
    private fun text(id: Int) = job.app.getString(id)

    /**
     * Null while the layout shows no error.
     */
    private fun error(layoutId: Int) = job.activity.findViewById<TextInputLayout>(layoutId).error?.toString()

    /** Types the login and password and taps the button; lets time pass until the answer [until] waits for. */
    private fun submit(login: String, password: String, until: () -> Boolean) {
        device.type("loginInput", login)
        device.type("passwordInput", password)
        device.tap("submitButton")
        device.wait(10.0, until)
    }

    private fun openServerSettings() {
        // Opens the menu, then picks its item by visible text.
        device.tap("settingButton")
        device.tap("Ustawienia serwera")
        device.settle()
    }

    @Test
    fun theRemoteServerScreenSavesAServerTypeOrACustomAddressAndRefusesAnInvalidOne() {
        device.launch()
        openServerSettings()
        // Picking the demo preset saves its address and returns to login.
        device.tap("action_demo_server")
        device.tap("saveButton")
        device.settle()
        assertEquals("LoginView", job.screen)
        assertEquals("https://demo.goorder.example/", job.settings.getServerUrl())

        openServerSettings()
        device.tap("defaultServer")
        device.select("serverTypeSpinner", "http://")
        // A space before the colon makes the address invalid: the screen stays, shows the
        // invalid-url text, and the stored address is unchanged.
        device.type("serverNameInput", "127.0.0.1 :${job.server.port()}")
        device.tap("saveButton")
        device.settle()
        assertEquals("RemoteConnectionView", job.screen)
        assertNotNull(device.find(text(R.string.invalid_url)))
        assertEquals("https://demo.goorder.example/", job.settings.getServerUrl())

        device.select("serverTypeSpinner", "http://")
        // The same host and port without the space is accepted and saved.
        device.type("serverNameInput", "127.0.0.1:${job.server.port()}")
        device.tap("saveButton")
        device.settle()
        assertEquals("LoginView", job.screen)
        // the stand-in answers at the saved address: it knows no such password
        submit("anna.kowalska", "zle-haslo") { error(ViewIds.passwordInputLayout) != null }
        // The error must equal R.string.wrong_password exactly.
        assertEquals(text(R.string.wrong_password), error(ViewIds.passwordInputLayout))
    }

    // an https server whose certificate no authority the system trusts has signed (one made here by keytool) is not
    // logged in to: the connection is refused and the login comes to no server
    @Test
    fun aServerWithAnUntrustedCertificateGetsNoLogin() {
        // createTempFile reserves a unique name; the file is deleted so keytool can create the
        // keystore itself, and deleteOnExit removes it afterwards.
        val keys = File.createTempFile("server", ".p12").apply { delete(); deleteOnExit() }
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", keys.path, "-storetype", "PKCS12", "-storepass", "haslo1")
            .inheritIO().start().waitFor()
        // Loads the PKCS12 file into a KeyStore and builds key managers; the store and the key
        // share one password.
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, "haslo1".toCharArray()) } }, "haslo1".toCharArray()) }.keyManagers
        // Counts requests that reach the handler; a failed TLS handshake means none do.
        val requests = AtomicInteger()
        // Port 0 takes a free port, and a backlog of 0 uses the system default.
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Null trust managers and random source mean the defaults are used; the server only
            // needs its own key.
            httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
            // Any request that gets through is counted and answered 400 with no body (-1).
            createContext("/") { requests.incrementAndGet(); it.sendResponseHeaders(400, -1); it.close() }
            start()
        }
        try {
            job.settings.setCustomServerUrl("https://127.0.0.1:${server.address.port}/")
            device.launch()
            submit("anna.kowalska", "pierogi123") { device.find("infoDisplayView") != null || error(ViewIds.passwordInputLayout) != null }
        } finally {
            // Stopped in finally, so a failed wait does not leave the server bound.
            server.stop(0)
        }
        // Zero requests shows the connection failed before HTTP; the info view appears instead of
        // a password error.
        assertEquals(0, requests.get())
        assertNotNull(device.find("infoDisplayView"))
    }

    @Test
    fun emptyFieldsAreRefusedAndAGoodLoginWithOneVenueGoesStraightToTheStart() {
        job.launch()
        // An empty login gives the login-empty error.
        submit("", "kierowca123") { error(ViewIds.loginInputLayout) != null }
        assertEquals(text(R.string.login_empty), error(ViewIds.loginInputLayout))
        submit("jakub.nowak", "") { error(ViewIds.passwordInputLayout) != null }
        // An empty password then clears the login error and shows the password-empty one.
        assertEquals(listOf(null, text(R.string.password_empty)), listOf(error(ViewIds.loginInputLayout), error(ViewIds.passwordInputLayout)))

        // With one venue there is no venue list: login leads to StartView, then to
        // DriverOrdersView within 20 s.
        submit("jakub.nowak", "kierowca123") { job.screen != "LoginView" }
        assertEquals("StartView", job.screen)
        device.wait(20.0) { job.screen == "DriverOrdersView" }
        // The back stack keeps all three screens, compared by short class name.
        assertEquals(listOf("LoginView", "StartView", "DriverOrdersView"), job.activity.backStack.snapshot().map { it.viewClassName.substringAfterLast('.') })
    }

    @Test
    fun theVenueListComesForSeveralVenuesAndLogsOutOnBackOrWhenThereAreNone() {
        job.launch()
        // A user with no venues stays on login and sees the no-venues text, and no account is
        // stored.
        submit("ewa.zielinska", "bezlokalu789") { device.find("infoDisplayView") != null }
        assertEquals("LoginView", job.screen)
        assertNotNull(device.find(text(R.string.no_venues)))
        assertNull(job.settings.account)

        // With several venues the list opens, and the account is kept while the user chooses.
        submit("anna.kowalska", "pierogi123") { job.screen != "LoginView" }
        assertEquals("VenueListView", job.screen)
        device.wait(10.0) { device.find("Pierogarnia u Zosi") != null }
        assertNotNull(device.find("Bistro Pod Lipami"))
        assertNotNull(job.settings.account)
        // Back from the list logs out: the login screen returns and the account is cleared.
        device.key(KeyEvent.KEYCODE_BACK)
        device.wait(10.0) { job.screen == "LoginView" }
        assertEquals("LoginView", job.screen)
        assertNull(job.settings.account)

        // Choosing the second venue through job.logIn's venue argument sets organisation 102 and
        // full access.
        job.logIn("anna.kowalska", "pierogi123", venue = "Bistro Pod Lipami")
        assertEquals("OrdersListView", job.screen)
        assertEquals(102L, job.app.user!!.organization!!.organizationId)
        assertTrue(job.app.accountComponent!!.permissionService.hasFullAccess())
    }

    @Test
    fun theLoginScreensMenuClosesTheApp() {
        job.launch()
        device.tap("settingButton")
        device.tap("Zamknij aplikację")
        // The menu item finishes the activity.
        assertTrue(job.activity.isFinishing)
    }
}
