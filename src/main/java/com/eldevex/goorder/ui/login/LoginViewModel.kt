package com.eldevex.goorder.ui.login

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.remote.RemoteServerConfig

/**
 * Holds the login screen's flags and version label on top of AsyncState. Construction calls reset,
 * which clears the start, login, venue and account-check flags but marks the state as in progress.
 * isInProgress ignores selectingVenue.
 */
class LoginViewModel(config: RemoteServerConfig) : AsyncState() {
    var refreshDependency = false
    var applicationStarted = false
    var loggingIn = false
    var selectingVenue = false
    var checkingAccount = false
    var deletingDatabases = false

    init {
        reset()
    }

    val versionName: String = config.versionName

    fun isInProgress(): Boolean = loggingIn || checkingAccount || deletingDatabases

    override fun reset() {
        super.reset()
        applicationStarted = false
        loggingIn = false
        selectingVenue = false
        checkingAccount = false
        setInProgress(true)
    }
}
