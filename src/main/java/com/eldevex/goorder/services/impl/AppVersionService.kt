/*
 * Loads the Android order app's TEST and PROD versions and keeps, for each status, the highest one
 * that is newer than the running build, as FileInfo. Call loadVersions before the getters. Until
 * then, or when no newer version exists, the getters return null.
 */
package com.eldevex.goorder.services.impl

import app.auth.VersionService
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.domain.interfaces.services.ProviderService
import com.eldevex.goorder.file.model.FileInfo
import com.eldevex.version_provider.model.AppVersion
import com.eldevex.version_provider.model.VersionAppType
import com.eldevex.version_provider.model.VersionStatus

class AppVersionService(private val versionProvider: VersionService) : ProviderService {
    private var testVersion:FileInfo?= null
    private var prodVersion:FileInfo?= null

    @Throws(ConnectionException::class, ProviderException::class)
    override fun loadVersions(versionCode: String) {
        val versions = versionProvider.getAppVersions(versionCode, VersionAppType.ANDROID_ORDER.name, listOf(VersionStatus.TEST,VersionStatus.PROD))
        val testVersionCandidate = findHighestVersion(VersionStatus.TEST, versionCode, versions)
        val prodVersionCondition = findHighestVersion(VersionStatus.PROD, versionCode, versions)

        // Both fields are replaced on every load, so a status with no newer version clears the
        // result of an earlier load.
        testVersion = testVersionCandidate?.let { FileInfo(it.name,it.filePath,it.version.toString()) }
        prodVersion = prodVersionCondition?.let { FileInfo(it.name,it.filePath,it.version.toString()) }

    }

    override fun getProdVersion(): FileInfo? = prodVersion

    override fun getTestVersion(): FileInfo? = testVersion

    /**
     * Keeps only entries of the given status, folds them down to the one with the largest version,
     * and keeps that entry only if its version as an integer is above currentVersion. For example,
     * current "41" with PROD versions 40 and 42 gives 42, but with 40 and 41 it gives null. A null
     * list gives null, and a non-numeric currentVersion makes toInt throw NumberFormatException.
     */
    private fun findHighestVersion(status: VersionStatus,
                                   currentVersion: String,
                                   versions: List<AppVersion>?) = versions?.filter { it.status == status.name }
            ?.fold(null) { acc: AppVersion?, version: AppVersion
                ->
        if (acc == null || acc.version < version.version) version else acc
    }?.takeIf { it.version.toInt() > currentVersion.toInt() }
}
