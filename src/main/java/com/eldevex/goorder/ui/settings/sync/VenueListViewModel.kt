/*
 * Holds state for the venue list screen: the loaded organizations plus one flag per async step.
 * isInProgress is true while loading, selecting or logging out runs.
 */
package com.eldevex.goorder.ui.settings.sync

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.account.data.OrganizationInfo
import com.eldevex.goorder.remote.RemoteServerConfig

class VenueListViewModel(applicationConfig: RemoteServerConfig) : AsyncState() {
    val versionName: String = applicationConfig.versionName

    var applicationStarted = false
    var organizations: List<OrganizationInfo>? = null
    var loggingOut = false
    var showLoginView = false
    val isInProgress get() = loadingOrganization || selectingVenue || loggingOut
    var loadingOrganization = false
    var selectingVenue = false

    init {
        reset()
    }

    /**
     * Clears every flag but keeps organizations and versionName, so an already loaded list can
     * still be shown.
     */
    override fun reset() {
        super.reset()
        showLoginView = false
        applicationStarted = false
        selectingVenue = false
        loadingOrganization = false
        loggingOut = false
    }
}
