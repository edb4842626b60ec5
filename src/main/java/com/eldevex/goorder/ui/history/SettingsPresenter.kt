/*
 * Gathers tracking preferences, permission grants, role flags, location status and pending-update
 * state into the shared SettingsViewModel, then pushes it to the view through emitViewModel. The
 * view calls refreshState each time it is shown. Switch toggles come in through
 * setLocationTracking and setPhoneTracking, which store the choice, read it back, publish a bus
 * event and emit again. Taps on the missing-permission areas go to the request methods. Logout
 * runs as a use case, and its success sets a flag that the view acts on.
 */
package com.eldevex.goorder.ui.history

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.goorder.service.OrderService
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.auth.PermissionHelper
import com.eldevex.goorder.domain.interfaces.services.EventBus
import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.domain.interfaces.services.ProviderService
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.interfaces.services.TaskService
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService
import com.eldevex.goorder.domain.model.other.callback.LocationRestartEvent
import com.eldevex.goorder.domain.model.other.callback.PhoneTrackingChangedEvent
import com.eldevex.goorder.account.LogoutAccount

class SettingsPresenter(
    viewModel: SettingsViewModel,
    private val logoutAccountUseCase: LogoutAccount,
    private val userPreferenceService: SessionService,
    private val androidPermissionService: PermissionHelper,
    private val userRoleService: PermissionService,
    private val eventBusService: EventBus,
    private val updateService: ProviderService,
    private val locationService: LocationTrackingService,
    private val taskService: TaskService,
    private val mainProvider: OrderService,
    private val provider: OrderService

) : UseCaseRunner<SettingsViewModel>(viewModel) {

    /**
     * Each call asks for one step only, in this order: foreground location, then background
     * location, then the system location settings screen. When all three hold it does nothing. The
     * flags come from the last refreshState and are not checked again here.
     */
    fun requestLocationPermissions(activity: Activity) {
        if (!viewModel.hasLocationPermissions) {
            androidPermissionService.requestLocation(activity)
        } else if (!viewModel.hasBackgroundLocationPermissions) {
            androidPermissionService.requestBackgroundLocation(activity)
        } else if (!viewModel.isLocationEnable) {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    fun requestPhoneTrackingPermissions(activity: Activity) {
        androidPermissionService.requestCallPermissions(activity)
    }

    /**
     * Every flag is read again from the services rather than kept, and there is a single emit at
     * the end. showPhoneTracking follows isManager, while showLocationTracking follows isAdmin.
     */
    fun refreshState(activity: Activity) {
        viewModel.isPhoneTrackingEnable = userPreferenceService.isPhoneTrackingEnabled()
        viewModel.hasPhoneTrackingPermissions = androidPermissionService.hasCallPermissions(activity)
        viewModel.showPhoneTracking = userRoleService.isManager()
        viewModel.isLocationTrackingEnable = userPreferenceService.isLocationTrackingEnabled()
        viewModel.hasLocationPermissions = androidPermissionService.hasLocationPermission(activity)
        viewModel.hasBackgroundLocationPermissions =
            androidPermissionService.hasBackgroundLocation(activity)
        viewModel.showLocationTracking = userRoleService.isAdmin()
        viewModel.isLocationEnable = locationService.isConnected()
        // True only once the tracking service returns a non-null current position.
        viewModel.isLocationEstablished = locationService.getCurrent() != null
        // Any non-null production version counts as an update waiting; the value itself is not
        // stored.
        viewModel.updateWaiting = updateService.getProdVersion() != null
        // A missing role name shows as an empty label instead of null.
        viewModel.userRole = userPreferenceService.getRoleName() ?: ""
        emitViewModel()
    }

    fun logout() {
        // On success only the flag is set; updateView reads it, clears it and restarts at login.
        executeUseCase(logoutAccountUseCase, onSuccess = {
            viewModel.showLoginView = true
        })
    }

    fun setLocationTracking(enabled: Boolean) {
        userPreferenceService.setLocationTrackingEnabled(enabled)
        // The preference is read back after the write, so the view model shows what was stored
        // rather than what was asked for.
        viewModel.isLocationTrackingEnable = userPreferenceService.isLocationTrackingEnabled()
        eventBusService.publish(LocationRestartEvent())
        emitViewModel()
    }

    fun setPhoneTracking(enabled: Boolean) {
        userPreferenceService.setPhoneTrackingEnabled(enabled)
        viewModel.isPhoneTrackingEnable = userPreferenceService.isPhoneTrackingEnabled()
        eventBusService.publish(PhoneTrackingChangedEvent())
        emitViewModel()
    }
}
