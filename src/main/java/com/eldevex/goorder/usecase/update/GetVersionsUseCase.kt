/*
 * Loads the available versions for the given parameter and returns the test and production file
 * info as a pair.
 */
package com.eldevex.goorder.usecase.update

import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.file.model.FileInfo
import com.eldevex.goorder.domain.interfaces.services.ProviderService

class GetVersionsUseCase(useCaseInfo: TaskDependencies, private val updateService: ProviderService) : SimpleObservableTask<String, Pair<FileInfo, FileInfo>>(useCaseInfo) {
    @Throws(ConnectionException::class, ProviderException::class)
    override fun execute(param: String): Pair<FileInfo, FileInfo> {
        // Runs before both getters; if it throws, execute throws too and neither version is read.
        updateService.loadVersions(param)
        return updateService.getTestVersion() to updateService.getProdVersion()
    }
}
