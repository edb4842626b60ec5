/*
 * Decides whether the location-tracking prompt should show and walks the user through enabling
 * tracking one step at a time. refreshVisibility writes showView into the shared view model and
 * emits it. onTurnOnClicked handles only the first unmet condition and returns, in this order:
 * foreground permission, background permission, location service connection, then the tracking
 * preference. So each click moves one step forward, and visibility is refreshed here only once
 * every earlier check passes.
 */
package com.eldevex.goorder.ui.common

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.auth.PermissionHelper
import com.eldevex.goorder.domain.interfaces.services.EventBus
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService
import com.eldevex.goorder.domain.model.other.callback.LocationRestartEvent

class LocationTrackingPresenter(
        viewModel: LocationTrackingViewModel,
        private val androidPermissionService: PermissionHelper,
        private val userPreferenceService: SessionService,
        private val eventBusService: EventBus,
        private val locationService: LocationTrackingService
) : UseCaseRunner<LocationTrackingViewModel>(viewModel) {

    fun refreshVisibility(activity: Activity) {
        // The prompt shows only when tracking is required and at least one of the four conditions
        // is unmet; e.g. required, both permissions held and connected, but preference off gives
        // true.
        viewModel.showView = userPreferenceService.isLocationTrackingRequired() &&
                (!androidPermissionService.hasLocationPermission(activity)
                        || !androidPermissionService.hasBackgroundLocation(activity)
                        || !locationService.isConnected()
                        || !userPreferenceService.isLocationTrackingEnabled())
        // Pushes the updated showView to the observing view, whose updateView maps it to
        // visibility.
        emitViewModel()
    }

    fun onTurnOnClicked(activity: Activity) {
        // Each early return leaves showView unchanged until refreshVisibility is called again.
        if (!androidPermissionService.hasLocationPermission(activity)) {
            androidPermissionService.requestLocation(activity)
            return
        }
        if (!androidPermissionService.hasBackgroundLocation(activity)) {
            androidPermissionService.requestBackgroundLocation(activity)
            return
        }
        if (!locationService.isConnected()) {
            // Opens the system location-source settings screen, leaving the user to switch
            // location on there.
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            return
        }
        if (!userPreferenceService.isLocationTrackingEnabled()) {
            // The preference is stored as true before LocationRestartEvent is published.
            userPreferenceService.setLocationTrackingEnabled(true)
            eventBusService.publish(LocationRestartEvent())
        }
        // Reached only with both permissions held and the service connected, so showView becomes
        // false unless the preference did not stick.
        refreshVisibility(activity)
    }
}
