/*
 * Holds mutable state for a settings screen on top of AsyncState: the account data it was built
 * with, flags for tracking options, location status and granted permissions, flags for showing
 * options and for a pending update, and a role string.
 */
package com.eldevex.goorder.ui.history

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.domain.model.auth.UserInfo

class SettingsViewModel(val accountData:UserInfo):AsyncState() {
    var showLoginView:Boolean = false
    var isPhoneTrackingEnable:Boolean = false
    var isLocationTrackingEnable:Boolean = false
    var isLocationEnable:Boolean = false
    var isLocationEstablished:Boolean = false

    var hasLocationPermissions:Boolean = false
    var hasPhoneTrackingPermissions:Boolean = false
    var hasBackgroundLocationPermissions:Boolean = false

    var showPhoneTracking : Boolean =false;
    var showLocationTracking:Boolean = false;
    var updateWaiting:Boolean = false;

    var userRole:String = ""
}
