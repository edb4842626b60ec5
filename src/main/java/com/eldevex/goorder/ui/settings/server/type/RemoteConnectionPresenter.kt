/*
 * Loads, changes and saves the remote server choice, which is either a predefined server type or a
 * custom URL kept by the session service. A stored custom URL takes precedence over the stored
 * type. Its scheme is moved into the https flag and the type is cleared, so the view shows URL
 * mode. Saving either choice sets close, while an invalid URL sets an error instead.
 */
package com.eldevex.goorder.ui.settings.server.type

import com.eldevex.common.exception.InvalidUrlException
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.model.auth.RemoteServerType
import retrofit2.Retrofit

class RemoteConnectionPresenter(viewModel: RemoteConnectionViewModel,
                                private val userPreferenceService: SessionService) : UseCaseRunner<RemoteConnectionViewModel>(viewModel) {

    fun loadPreferences() {
        viewModel.remoteServerType = userPreferenceService.getRemoteServerType()
        viewModel.remoteServerUrl = userPreferenceService.getCustomServerUrl()

        if(viewModel.remoteServerUrl != null) {
            viewModel.https = viewModel.remoteServerUrl!!.contains("https://")
            viewModel.remoteServerUrl = viewModel.remoteServerUrl!!.replace("https://", "").replace("http://", "")
            viewModel.remoteServerType = null
        }

        emitViewModel()
    }

    fun selectServerMode(isDefaultServer: Boolean, isDemo : Boolean) {
        if (isDefaultServer) {
            viewModel.remoteServerType = null
        } else {
            viewModel.remoteServerType = if(isDemo) RemoteServerType.DEMO else RemoteServerType.APP
        }

        emitViewModel()
    }

    fun saveServerType(remoteServerType: RemoteServerType) {
        userPreferenceService.setRemoteServerType(remoteServerType)
        viewModel.close = true

        emitViewModel()
    }

    fun saveServerUrl(serverNameValue: String) {
        // The Retrofit instance is built only to validate the URL and is then discarded. baseUrl
        // throws for a malformed URL or one not ending in "/".
        try {
            Retrofit.Builder()
                    .baseUrl(serverNameValue)
                    .build()
        }
        catch(e: Exception) {
            viewModel.error = InvalidUrlException()
            emitViewModel()
            return
        }


        userPreferenceService.setCustomServerUrl(serverNameValue)
        viewModel.close = true

        emitViewModel()
    }
}
