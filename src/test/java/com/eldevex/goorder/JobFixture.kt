package com.eldevex.goorder

import android.content.Context
import com.eldevex.goorder.config.ApiConfig
import com.eldevex.goorder.services.impl.PreferencesSettingsStore
import com.eldevex.goorder.ui.MainActivity
import goorder.stub.server.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import java.nio.file.Paths

/**
 * The shared job-test fixture, a rule (`@get:Rule val job = JobFixture()`): the server stand-in runs in-process on a
 * free port for the test, the device has an ANDROID_ID, [launch] starts MainActivity as the launcher would with the
 * app pointed at the stand-in (its custom server address, saved as the remote-server screen saves it), [logIn] logs a
 * seed user in through the login screen. The device's helpers (find, tap, type, wait...) are [device]'s.
 */
class JobFixture : ExternalResource() {
    /**
     * Set in before(), so each test gets a fresh server on its own port.
     */
    lateinit var server: StubServer
    val device = Device()
    val activity: MainActivity get() = device.activity
    val app: GoOrderApplication get() = RuntimeEnvironment.getApplication() as GoOrderApplication

    /** The app's settings (its SessionService) on its SharedPreferences: server address, account, role, permissions... */
    val settings: PreferencesSettingsStore
        get() = PreferencesSettingsStore(ApiConfig(app), app.getSharedPreferences("GoOrderSharedPreferences", Context.MODE_PRIVATE))

    /** The screen on top of the back stack, by its class's simple name ("LoginView", "OrdersListView"...). */
    val screen: String get() = activity.backStack.snapshot().last().viewClassName.substringAfterLast('.')

    override fun before() {
        // Port 0 lets the system pick a free port, and server.port() reads the chosen one.
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"))
        device.giveAndroidId()
    }

    /**
     * Services are stopped first, so none of them outlives the test or the server.
     */
    override fun after() {
        device.stopServices()
        server.stop()
    }

    /** Sets the stand-in's address (or another [port] on 127.0.0.1) as the remote-server screen does, then starts the app from the launcher. */
    fun launch(port: Int = server.port()): MainActivity {
        // Saved before launch, so the app's first request already goes to the given port.
        settings.setCustomServerUrl("http://127.0.0.1:$port")
        device.launch()
        device.settle()
        return activity
    }

    /** The app's process ends (its services and what it held in memory go) and the launcher starts it again. */
    fun restart(): MainActivity {
        device.restart()
        device.settle()
        return activity
    }

    /**
     * Logs the seed user in on the login screen (launching the app first if need be), picks [venue] when the venue
     * list comes, and waits for the first screen after the session's start.
     */
    fun logIn(login: String, password: String, venue: String = "Pierogarnia u Zosi") {
        // Launches only when the app is not already running, so a test can call logIn straight
        // away.
        if (!device.isLaunched) launch()
        device.type("loginInput", login)
        device.type("passwordInput", password)
        device.tap("submitButton")
        // Waits up to 10 s to leave the login screen.
        device.wait(10.0) { screen != "LoginView" }
        // When the venue list shows, [venue] is tapped once it has loaded.
        if (screen == "VenueListView") {
            device.wait(10.0) { device.find(venue) != null }
            device.tap(venue)
        }
        // Up to 30 s for the session's first screen. StartView still counts as not started.
        device.wait(30.0) { screen !in setOf("LoginView", "VenueListView", "StartView") }
        device.settle()
        // Fails with the screen reached if the session's first screen never came.
        check(screen !in setOf("LoginView", "VenueListView", "StartView")) { "$login's session did not start: on $screen" }
    }
}
