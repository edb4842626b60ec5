/*
 * Drives LocationTrackingPresenter.refreshVisibility with a real settings store, Android location
 * permissions granted or denied through Robolectric, and a LocationTrackingService fake whose
 * isConnected answer can be switched. After each change it reads the view model's showView.
 */
package com.eldevex.goorder.ui.common

import android.app.Activity
import android.app.Application
import com.eldevex.goorder.auth.PermissionHelper
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService
import com.eldevex.goorder.fake
import com.eldevex.goorder.settingsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationTrackingPresenterTest {
    private val store = settingsStore()
    private var locationOn = true
    /**
     * Every other collaborator is a fake that returns null for any call.
     */
    private val presenter = LocationTrackingPresenter(LocationTrackingViewModel(), PermissionHelper(fake { _, _ -> null }), store,
        fake { _, _ -> null }, fake<LocationTrackingService> { name, _ -> if (name == "isConnected") locationOn else null })
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val background = "android.permission.ACCESS_BACKGROUND_LOCATION"

    private fun shown() = presenter.run { refreshVisibility(activity); viewModel.showView }

    // the banner shows where the venue requires tracking and any of permission, location, the user's switch is off
    @Test
    fun theBannerShowsWhereTrackingIsRequiredAndNotOn() {
        // With all three permissions granted, only the store's switches and the connection state
        // decide the result.
        shadowOf(activity.application).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", background)
        assertEquals(false, shown())
        store.setLocationTrackingRequired(true)
        assertEquals(true, shown())
        store.setLocationTrackingEnabled(true)
        assertEquals(false, shown())
        locationOn = false
        assertEquals(true, shown())
        locationOn = true
        // Denying only background location is enough to show the banner again.
        shadowOf(activity.application).denyPermissions(background)
        assertEquals(true, shown())
        // Once tracking is not required, the banner is hidden even though a permission is still
        // missing.
        store.setLocationTrackingRequired(false)
        assertEquals(false, shown())
    }
}
