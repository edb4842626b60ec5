/*
 * Drives the update screen. loadVersions runs GetVersionsUseCase and stores the pair's first
 * element as the test version and its second as the production version. Each install action
 * records that version's file path and raises a one-shot update flag before emitting the model.
 */
package com.eldevex.goorder.ui.onboarding

import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.usecase.update.GetVersionsUseCase

class UpdatePresenter(updateViewModel: UpdateViewModel, private val getVersionsUseCase: GetVersionsUseCase) : UseCaseRunner<UpdateViewModel>(updateViewModel) {
    /**
     * Does nothing when no production version is loaded, so no update is flagged.
     */
    fun installNewVersion() {
        viewModel.prodVersion?.let {
            viewModel.urlToInstall = it.filePath
            viewModel.startUpdate = true
            emitViewModel()
        }
    }

    fun installTestVersion() {
        viewModel.testVersion?.let {
            viewModel.urlToInstall = it.filePath
            viewModel.startUpdate = true
            emitViewModel()
        }
    }

    fun loadVersions(){
        executeUseCase(getVersionsUseCase,
                24.toString(),
                { versions ->
                    viewModel.testVersion = versions.first
                    viewModel.prodVersion = versions.second
                })
    }
}
