/*
 * Builds one DELIVERY order paid with method 3, and a filter whose statuses and store admit it,
 * then varies one criterion or one search text at a time and compares all results in a single
 * list.
 */
package com.eldevex.goorder.domain.model.other

import com.eldevex.goorder.domain.model.other.OrderFilter.DriverFilter.SingleDriverFilter
import com.eldevex.goorder.order
import com.eldevex.provider.goorder.domain.model.order.OrderStatus
import com.eldevex.provider.goorder.domain.model.order.OrderType
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus
import org.junit.Assert.assertEquals
import org.junit.Test

// The filter's criteria and the search that OrderFilterServiceTest does not reach (it covers statuses, stores,
// the single driver, the driver list's drivers and the search in the comment).
class OrderFilterTest {
    private val order = order(1, """"number":"A-107","status":"ACCEPTED","tracking_status":"READY","type":"DELIVERY",
        "store_id":1,"payment_method_id":3,"payment_method_name":"Karta","address":{"street":"ul. Długa","city":"Kraków"},
        "contact":{"name":"Marta Zielińska","phone":"+48 601 234 567"}""")

    /**
     * Status ACCEPTED, tracking READY and store 1 match the order, so only types and
     * paymentMethodId decide; a null paymentMethodId places no limit on payment.
     */
    private fun filter(types: List<OrderType> = OrderType.values().toList(), paymentMethodId: Long? = null) =
        OrderFilter(mutableListOf(OrderStatus.ACCEPTED), mutableListOf(TrackingStatus.READY), types.toMutableList(),
            mutableListOf(1L), SingleDriverFilter(), paymentMethodId)

    @Test
    fun anOrderMatchesOnlyThePickedTypesAndPaymentMethod() {
        // All types gives true; PICK_UP and DINE_IN leave out DELIVERY, giving false; method 3
        // gives true; method 1 gives false.
        assertEquals(listOf(true, false, true, false), listOf(filter(), filter(listOf(OrderType.PICK_UP, OrderType.DINE_IN)),
            filter(paymentMethodId = 3L), filter(paymentMethodId = 1L)).map { it.matchesOrder(order) })
    }

    @Test
    fun theSearchFindsNumberAddressAndClientIgnoringCase() {
        // null and "" match anything; "a-107" hits the number, "DŁUGA" the street, "kraków" the
        // city, "marta" the contact name, and "601 234" the phone; the last two texts appear
        // nowhere in the order.
        val searches = listOf(null, "", "a-107", "DŁUGA", "kraków", "marta", "601 234", "Karmelicka", "Nowak")
        assertEquals(listOf(true, true, true, true, true, true, true, false, false), searches.map { filter().matchesSearch(it, order) })
    }
}
