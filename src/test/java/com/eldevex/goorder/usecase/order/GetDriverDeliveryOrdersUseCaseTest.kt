/*
 * A single Robolectric test fills an InMemoryDataCache with two drivers and nine orders, runs
 * GetDriverDeliveryOrdersUseCase for user 7 and checks which order ids it returns, in order. Each
 * rejected order breaks one condition of the route: type, status, tracking status RECEIVED,
 * another driver, no driver, or age.
 */
package com.eldevex.goorder.usecase.order

import android.app.Application
import app.task.TaskDependencies
import com.eldevex.goorder.cache.InMemoryDataCache
import com.eldevex.goorder.order
import com.eldevex.goorder.parse
import com.eldevex.goorder.settingsStore
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The route's stops: the user's driver's accepted deliveries of the last 12 hours, not yet received.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetDriverDeliveryOrdersUseCaseTest {
    @Test
    fun theRouteTakesOnlyTheDriversOwnAcceptedDeliveriesOfTheLast12HoursNotYetReceived() {
        val cache = InMemoryDataCache().apply {
            // Driver 70 has user_id 7, so the settings for user 7 select driver 70; driver 80
            // belongs to user 8.
            mergeDrivers(parse<Array<UserSummary>>("""[{"id":70,"name":"Jan","user_id":7},{"id":80,"name":"Ola","user_id":8}]""").toList())
            // Orders 1 to 4 share tracking status and driver and differ in status and type; only
            // order 1, ACCEPTED and DELIVERY, passes.
            mergeOrders(listOf(
                "ACCEPTED" to "DELIVERY", "ACCEPTED" to "PICK_UP", "WAITING_FOR_ACCEPTED" to "DELIVERY", "CLOSED" to "DELIVERY",
            ).mapIndexed { i, (status, type) -> order(i + 1, """"status":"$status","type":"$type","tracking_status":"DELIVERY","driver":{"id":70}""") } + listOf(
                order(5, """"status":"ACCEPTED","type":"DELIVERY","tracking_status":"RECEIVED","driver":{"id":70}"""),
                order(6, """"status":"ACCEPTED","type":"DELIVERY","tracking_status":"READY","driver":{"id":80}"""),
                order(7, """"status":"ACCEPTED","type":"DELIVERY","tracking_status":"READY""""),
                order(8, """"status":"ACCEPTED","type":"DELIVERY","tracking_status":"READY","driver":{"id":70}""", createdHoursAgo = 13.0),
                order(9, """"status":"ACCEPTED","type":"DELIVERY","tracking_status":"NEW","driver":{"id":70}"""),
            ))
        }
        val stops = GetDriverDeliveryOrdersUseCase(TaskDependencies(null, null, null, null), cache, settingsStore(userId = 7L)).execute(Unit)
        // Order 9 stays, since tracking status NEW is not RECEIVED. Order 5 drops as received, 6
        // as driver 80's, 7 as having no driver, and 8 as 13 hours old, past the 12-hour window.
        assertEquals(listOf("1", "9"), stops.map { it.id })
    }
}
