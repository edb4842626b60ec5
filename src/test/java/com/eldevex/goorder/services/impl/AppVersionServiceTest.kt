/*
 * Checks which production and test versions AppVersionService offers for a given installed version
 * number. An anonymous VersionService subclass returns a fixed, unsorted list of versions, and
 * offered() loads against the installed number and returns the chosen names as a pair.
 */
package com.eldevex.goorder.services.impl

import app.auth.VersionService
import com.eldevex.goorder.parse
import com.eldevex.version_provider.model.AppVersion
import com.eldevex.version_provider.model.VersionStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class AppVersionServiceTest {
    private fun version(number: Int, status: String) = parse<AppVersion>("""{"name":"GoOrder $number","file_path":"/$number.apk","version":$number,"status":"$status"}""")

    private val service = AppVersionService(object : VersionService(null) {
        override fun getAppVersions(applicationVersion: String, authAppType: String, statuses: List<VersionStatus>) =
            listOf(version(23, "PROD"), version(27, "PROD"), version(25, "PROD"), version(26, "TEST"), version(24, "TEST"))
    })

    // per status the highest version, offered only when above the installed one: (production, test)
    private fun offered(installed: Int) = service.run { loadVersions("$installed"); getProdVersion()?.name to getTestVersion()?.name }

    @Test
    fun theHighestVersionOfEachStatusAboveTheInstalledOneIsOffered() {
        // Installed 24: the production versions above it are 25 and 27, so 27 is offered, and the
        // only test version above it is 26; at 26 no test version is higher, and at 27 nothing is.
        assertEquals("GoOrder 27" to "GoOrder 26", offered(24))
        assertEquals("GoOrder 27" to null, offered(26))
        assertEquals(null to null, offered(27))
    }
}
