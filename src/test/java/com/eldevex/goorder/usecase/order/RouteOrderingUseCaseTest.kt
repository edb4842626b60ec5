/*
 * Tests RouteOrderingUseCase with a fake LocationTrackingService. Its getCurrent returns the field
 * current, and every other call geocodes an address through places and records it in geocoded. One
 * test checks the nearest-next order of stops, which orders are dropped or never looked up, and
 * the exception thrown when there is no current location.
 */
package com.eldevex.goorder.usecase.order

import app.task.TaskDependencies
import com.eldevex.goorder.domain.exception.CurrentLocationNotFoundException
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService
import com.eldevex.goorder.domain.model.other.GeoLocation
import com.eldevex.goorder.fake
import com.eldevex.goorder.order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RouteOrderingUseCaseTest {
    /**
     * The route's start; setting it to null makes getCurrent return null.
     */
    private var current: GeoLocation? = GeoLocation(52.0, 21.0, null)
    private val geocoded = mutableListOf<String>()
    /**
     * Only latitude differs, and longitude is fixed at 21.0, so distances come down to latitude
     * gaps.
     */
    private val places = mapOf("Polna 9/2, Warszawa" to 52.2, "Długa 1" to 52.1, "Krótka 5, Warszawa" to 51.85)
    /**
     * Any call but getCurrent is taken as a lookup of args[0]; an address missing from places
     * gives null.
     */
    private val route = RouteOrderingUseCase(TaskDependencies(null, null, null, null), fake<LocationTrackingService> { name, args ->
        when (name) {
            "getCurrent" -> current
            else -> (args[0] as String).also { geocoded += it }.let { a -> places[a]?.let { GeoLocation(it, 21.0, a) } }
        }
    })

    private fun delivery(id: Int, address: String) = order(id, """"address":$address""")

    @Test
    fun goesToTheNearestAddressFirstThenOnFromThere() {
        // From 52.0, Długa (0.1) beats Krótka (0.15) and Polna (0.2); from Długa at 52.1, Polna
        // (0.1) beats Krótka (0.25). Order 5 is looked up but unknown, so it is dropped.
        val orders = listOf(
            delivery(1, """{"street":"Polna","build_nr":"9","flat_nr":"2","city":"Warszawa"}"""),
            delivery(2, """{"street":"Długa","build_nr":"1"}"""),
            delivery(3, """{"street":"Krótka","build_nr":"5","city":"Warszawa"}"""),
            delivery(4, """{"street":"","city":"Warszawa"}"""),
            delivery(5, """{"street":"Nieznana","city":"Kraków"}"""),
        )
        // Krótka is nearer the start than Polna, but Polna is nearer Długa
        assertEquals(listOf("Długa 1", "Polna 9/2, Warszawa", "Krótka 5, Warszawa"), route.execute(orders).map { it.label })
        // The four lookups are orders 1, 2, 3 and 5; order 4, with an empty street, is never
        // looked up.
        assertEquals("no street, no lookup", 4, geocoded.size)

        // The same orders, now with no current location, must throw
        // CurrentLocationNotFoundException.
        current = null
        assertThrows(CurrentLocationNotFoundException::class.java) { route.execute(orders) }
    }
}
