/*
 * Exercises SessionManager's token handling against a store logged in as jan (access-1, refresh-1)
 * and a proxy AuthService whose fetchToken records the refresh token it is given and answers
 * access-2 and refresh-2.
 */
package com.eldevex.goorder.auth.impl

import android.app.Application
import app.goorder.service.AuthService
import com.eldevex.common.exception.NotLoggedAccountException
import com.eldevex.common.exception.TokenInvalidException
import com.eldevex.goorder.domain.model.auth.AccountCredentials
import com.eldevex.goorder.domain.model.auth.UserInfo
import com.eldevex.goorder.fake
import com.eldevex.goorder.parse
import com.eldevex.goorder.settingsStore
import com.eldevex.provider.goorder.domain.model.auth.AccessToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {
    private val store = settingsStore()
    private val refreshedWith = mutableListOf<Any?>()
    /**
     * The check makes any AuthService call other than fetchToken fail the test.
     */
    private val manager = SessionManager(store, fake<AuthService> { name, args ->
        check(name == "fetchToken")
        refreshedWith += args[0]
        parse<AccessToken>("""{"access_token":"access-2","refresh_token":"refresh-2"}""")
    })

    @Test
    fun theStoredTokenIsUsedUntilTheServerRejectsItThenTheRefreshTokenGetsANewOne() {
        assertEquals("access-1", manager.token)
        assertEquals(emptyList<Any>(), refreshedWith)

        // After logout, the next read fetches a token with the stored refresh token.
        manager.logout() // what TokenAuthenticator does on a 401
        assertEquals("access-2", manager.token)
        // The second read returns the same token, and refreshedWith still holds one entry, so the
        // fetched token is kept rather than fetched again.
        assertEquals("access-2", manager.token)
        assertEquals(listOf("refresh-1"), refreshedWith)
        // The new refresh token is written back into the store.
        assertEquals("refresh-2", store.account!!.accountCredentials.refreshToken)
    }

    @Test
    fun withoutARefreshTokenTheUserMustLogInAgain() {
        // With an empty refresh token and no access token, the manager throws
        // TokenInvalidException, and the store's refresh token reads null afterwards.
        store.setAccountInfo(UserInfo(AccountCredentials("jan", "", null), null, 7L, "Jan", null))
        assertThrows(TokenInvalidException::class.java) { manager.token }
        assertNull(store.account!!.accountCredentials.refreshToken)

        // With no account at all, the failure is NotLoggedAccountException instead; neither case
        // reaches fetchToken.
        store.setAccountInfo(null)
        assertThrows(NotLoggedAccountException::class.java) { manager.token }
        assertEquals(emptyList<Any>(), refreshedWith)
    }
}
