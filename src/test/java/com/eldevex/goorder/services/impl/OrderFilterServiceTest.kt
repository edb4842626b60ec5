/*
 * Checks OrderFilterService's filtering and sorting over orders merged into an InMemoryDataCache,
 * where store 1 is active, store 2 is inactive and driver 70 belongs to user 7. add() builds and
 * merges an order from its status, type, tracking status, store and age. ids() runs filterOrders
 * for a view and an optional search and returns the order ids. A filter changed through getFilter
 * and setFilter applies to the next filterOrders call.
 */
package com.eldevex.goorder.services.impl

import android.app.Application
import com.eldevex.goorder.cache.InMemoryDataCache
import com.eldevex.goorder.domain.model.other.OrderFilter.DriverFilter.SingleDriverFilter
import com.eldevex.goorder.domain.model.other.OrderFilter.OrderFilterType
import com.eldevex.goorder.domain.model.other.OrderSortType
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.goorder.hoursAgo
import com.eldevex.goorder.order
import com.eldevex.goorder.parse
import com.eldevex.goorder.settingsStore
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderFilterServiceTest {
    private val store = settingsStore(userId = 7L)
    private val cache = InMemoryDataCache().apply {
        mergeStores(parse<Array<Store>>(
            """[{"id":1,"status":"ACTIVE","payment_methods":[]},{"id":2,"status":"INACTIVE","payment_methods":[]}]""").toList())
        mergeDrivers(parse<Array<UserSummary>>(
            """[{"id":70,"name":"Jan","user_id":7},{"id":80,"name":"Ola","user_id":8}]""").toList())
    }
    /**
     * The service reads permissions through a UserRoleService built on the same store, so
     * setPermissions later in a test changes what the driver view returns.
     */
    private val service = OrderFilterService(store, cache, UserRoleService(store, cache))

    private fun ids(view: OrderFilterType, search: String? = null) =
        service.filterOrders(cache.orders, search, view).map { it.id }

    /**
     * fields is spliced in right after store_id, so it must start with a comma.
     */
    private fun add(id: Int, status: String, type: String, fields: String = "", tracking: String = "NEW", store: Int = 1, createdHoursAgo: Double = 1.0) =
        cache.mergeOrders(listOf(order(id,
            """"status":"$status","type":"$type","tracking_status":"$tracking","store_id":$store$fields""", createdHoursAgo)))

    @Test
    fun theManagerSeesTodaysOrdersOfActiveStoresByStatusDriverAndSearch() {
        add(1, "WAITING_FOR_ACCEPTED", "DINE_IN", ""","comment":"Pizza bez sera"""")
        add(2, "ACCEPTED", "DELIVERY", ""","driver":{"id":80}""")
        add(3, "OPEN", "PICK_UP")
        add(4, "ACCEPTED", "PICK_UP", tracking = "RECEIVED")
        add(5, "ACCEPTED", "PICK_UP", store = 2)
        add(6, "ACCEPTED", "PICK_UP", createdHoursAgo = 13.0)
        // Orders 3 to 6 each differ from the shown orders in one respect: 3 is OPEN, 4 is
        // RECEIVED, 5 belongs to the inactive store 2, and 6 was created 13 hours ago.
        assertEquals(listOf("1", "2"), ids(OrderFilterType.MANAGER_VIEW).sorted())
        // The lower-case search matches order 1 through the capitalised word in its comment.
        assertEquals(listOf("1"), ids(OrderFilterType.MANAGER_VIEW, "pizza"))

        val filter = service.getFilter(OrderFilterType.MANAGER_VIEW)
        // With the filter narrowed to driver 80, only order 2, which is assigned to that driver,
        // is left.
        filter.driverFilter = SingleDriverFilter(80L)
        service.setFilter(filter, OrderFilterType.MANAGER_VIEW)
        assertEquals(listOf("2"), ids(OrderFilterType.MANAGER_VIEW))
    }

    @Test
    fun theDriverSeesDeliveriesOfHisOwnUnlessHeMayHandleAll() {
        add(1, "ACCEPTED", "DELIVERY", ""","driver":{"id":70}""")
        add(2, "ACCEPTED", "DELIVERY")
        add(3, "ACCEPTED", "DELIVERY", ""","driver":{"id":80}""")
        add(4, "ACCEPTED", "PICK_UP", ""","driver":{"id":70}""")
        add(5, "WAITING_FOR_ACCEPTED", "DELIVERY", ""","driver":{"id":70}""")
        // Without a permission, only order 1 is shown: order 2 has no driver, 3 is driver 80's, 4
        // is a pick-up, and 5 still waits for acceptance; user 7 maps to driver 70.
        assertEquals(listOf("1"), ids(OrderFilterType.DRIVER_VIEW))

        store.setPermissions(listOf(UserPermission.ORGANIZATION_DRIVER_FULL))
        // ORDERS_DRIVER_FULL adds order 2, which has no driver, while order 3, assigned to driver
        // 80, stays out.
        assertEquals(listOf("1", "2"), ids(OrderFilterType.DRIVER_VIEW).sorted())
    }

    @Test
    fun ordersAreSortedNewestConfirmedFirstOrByPreparationTime() {
        add(1, "ACCEPTED", "PICK_UP", ""","confirmed_at":"${hoursAgo(3.0)}","estimated_preparation_at":"${hoursAgo(-1.0)}"""")
        add(2, "ACCEPTED", "PICK_UP", ""","confirmed_at":"${hoursAgo(2.0)}","estimated_preparation_at":"${hoursAgo(-2.0)}"""")
        add(3, "ACCEPTED", "PICK_UP", ""","confirmed_at":"${hoursAgo(1.0)}","estimated_preparation_at":"${hoursAgo(-0.5)}"""")
        // Confirmed 3, 2 and 1 hours ago, so the default sort puts the most recent first: 3, 2, 1.
        assertEquals(listOf("3", "2", "1"), ids(OrderFilterType.MANAGER_VIEW))

        val filter = service.getFilter(OrderFilterType.MANAGER_VIEW)
        filter.orderSortType = OrderSortType.ESTIMATED_PREPARATION_AT
        service.setFilter(filter, OrderFilterType.MANAGER_VIEW)
        // Preparation is due in 1, 2 and 0.5 hours, so the nearest first gives 3, 1, 2.
        assertEquals(listOf("3", "1", "2"), ids(OrderFilterType.MANAGER_VIEW))
    }
}
