/*
 * Holds the server dialog state: a predefined server type, or a custom URL with its https flag,
 * plus a close request. reset restores close and https.
 */
package com.eldevex.goorder.ui.settings.server.type

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.domain.model.auth.RemoteServerType

class RemoteConnectionViewModel: AsyncState() {
    var remoteServerType: RemoteServerType? = null
    var remoteServerUrl: String? = null
    var https: Boolean = true
    var close = false

    override fun reset() {
        super.reset()
        close = false
        https = true
    }
}
