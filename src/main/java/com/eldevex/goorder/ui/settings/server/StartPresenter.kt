/*
 * Runs the startup use case, and returns early while a run is already in progress. Each progress
 * value is pushed into the view model. On completion the application is marked started only if no
 * error was recorded.
 */
package com.eldevex.goorder.ui.settings.server

import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.usecase.startup.StartupUseCase

class StartPresenter(startViewModel: StartViewModel,
                     private val startApplicationUseCase: StartupUseCase
) : UseCaseRunner<StartViewModel>(startViewModel) {

    fun startApplication() {
        if(viewModel.inProgress) {
            return
        }

        executeUseCase(startApplicationUseCase, 24.toString(), onSuccess = {
            viewModel.progress = it
            emitViewModel()
        }, onStart = {
            viewModel.inProgress = true
        }, onComplete = {
            if(viewModel.error == null)
                viewModel.applicationStarted = true
            viewModel.inProgress = false
            emitViewModel()
        })
    }
}
