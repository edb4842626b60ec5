/*
 * Checks the texts ErrorMessageMapper builds from the Robolectric application's resources for a
 * server refusal and for a missing permission.
 */
package com.eldevex.goorder.auth

import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.domain.exception.PermissionException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// What an order action's failure says: the server's code first (a closed order), else its HTTP status.
@RunWith(RobolectricTestRunner::class)
class ErrorMessageMapperTest {
    private val mapper = ErrorMessageMapper(RuntimeEnvironment.getApplication())
    /**
     * Each refusal is an HTTP 400 on the same URL, with a single server code in messages, so the
     * code alone decides the text.
     */
    private fun refused(code: String) = ProviderException(400, "refused", "http://127.0.0.1/api/101/orders/1002/ready").apply { messages = listOf(code) }

    @Test
    fun closedOrderThenHttpStatusThenPermission() {
        assertEquals("Zamówienie jest zamknięte", mapper.getMessage(refused("order_closed")))
        // A code the mapper does not single out falls through to the status-based text, which
        // carries the 400.
        assertEquals("Nieprawidłowe zapytanie do serwera (400)", mapper.getMessage(refused("invalid_value")))
        assertEquals("Brak uprawnien", mapper.getMessage(PermissionException()))
    }
}
