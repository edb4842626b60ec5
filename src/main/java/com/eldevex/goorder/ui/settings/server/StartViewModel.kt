/*
 * Holds startup screen state: the version label read once from the server config, the latest sync
 * progress, and whether the start finished. reset also clears that flag and the error.
 */
package com.eldevex.goorder.ui.settings.server

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.remote.RemoteServerConfig
import com.eldevex.goorder.domain.model.other.SyncResult

class StartViewModel(applicationConfig: RemoteServerConfig): AsyncState() {
    var applicationStarted = false
    val versionName : String  = applicationConfig.versionName
    var progress: SyncResult? = null

    override fun reset() {
        super.reset()
        applicationStarted = false
        error = null
    }
}
