/*
 * Starts MainActivity under Robolectric with the real application. It checks the first screen and
 * how the account component follows the app's user. After launch, the back stack ends at the login
 * view, its inputs and buttons are shown, and there is no account component. Setting the user then
 * creates, keeps, replaces or drops the component depending on the venue.
 */
package com.eldevex.goorder.ui

import android.os.Looper
import android.provider.Settings
import android.view.View
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.account.data.OrganizationInfo
import com.eldevex.goorder.di.component.DaggerAppComponent
import com.eldevex.goorder.domain.model.auth.AccountCredentials
import com.eldevex.goorder.domain.model.auth.UserInfo
import com.eldevex.goorder.ui.login.LoginView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    // a device has an ANDROID_ID (the terminal id is made from it); Robolectric's settings start without one
    @Before
    fun device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    @Test
    fun theAppStartsOnTheLoginScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper runs the work posted during setup, so the back stack holds the
        // login screen before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val app = activity.application as GoOrderApplication
        // The application uses the Dagger-generated component, not a test replacement.
        assertTrue(app.applicationComponent is DaggerAppComponent)
        assertEquals(LoginView::class.java.name, activity.backStack.snapshot().last().viewClassName)
        for (id in listOf(ViewIds.loginInput, ViewIds.passwordInput, ViewIds.submitButton, ViewIds.settingButton)) {
            assertTrue(activity.findViewById<View>(id).isShown)
        }
        assertNull(app.accountComponent)
    }

    // the account component exists for a user with a venue, is built anew for a new user and is gone at logout
    @Test
    fun theAccountComponentFollowsTheUser() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = activity.application as GoOrderApplication
        val credentials = AccountCredentials("anna", "refresh", "access")
        // A user without a venue gets no account component.
        app.user = UserInfo(credentials, null, 1L, "Anna", "anna@x.example")
        assertNull(app.accountComponent)
        app.user = UserInfo(credentials, venue(101L), 1L, "Anna", "anna@x.example")
        val component = app.accountComponent
        assertNotNull(component)
        // Repeated reads return the same component while the user stays the same.
        assertSame(component, app.accountComponent)
        assertNotNull(component!!.syncService)
        assertNotNull(component.permissionService)
        // The same credentials with a different venue are enough to build a new component.
        app.user = UserInfo(credentials, venue(102L), 1L, "Anna", "anna@x.example")
        assertNotSame(component, app.accountComponent)
        app.user = null
        assertNull(app.accountComponent)
    }

    /**
     * Sets the id and a name derived from it; the other arguments are fixed.
     */
    private fun venue(id: Long) = OrganizationInfo(id, null, null, null, "Lokal $id", true, null, null)
}
