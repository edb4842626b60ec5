/*
 * Builds, saves and applies the order-list filter for the manager and driver views. getFilter
 * returns the filter stored in the session. If none is stored, it takes a default from
 * getDefaultFilter, which setFilter adjusts and saves. filterOrders applies that filter, a search
 * term, a 12-hour age limit and a per-driver restriction, then sorts with OrderComparator.
 */
package com.eldevex.goorder.services.impl

import com.eldevex.common.utils.TimeService
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.goorder.domain.model.other.OrderFilter.DriverFilter.SingleDriverFilter
import com.eldevex.goorder.domain.model.other.OrderFilter.DriverFilter.DriverIdsFilter
import com.eldevex.goorder.domain.model.other.OrderFilter.OrderFilterType
import com.eldevex.goorder.domain.model.other.OrderSortType
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderStatus
import com.eldevex.provider.goorder.domain.model.order.OrderType
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store

class OrderFilterService(
    private val userPreferenceService: SessionService,
    private val orderStorage: OrderSyncService,
    private val userRoleService: PermissionService
) : com.eldevex.goorder.domain.interfaces.services.OrderFilterService {
    override fun getFilter(filterType: OrderFilterType): OrderFilter {
        var filter = userPreferenceService.getFilter(filterType)
        if (filter == null) {
            filter = getDefaultFilter(filterType)
            // setFilter changes the new default in place before storing it, so the returned object
            // is the adjusted one.
            setFilter(filter, filterType)
        }
        return filter
    }

    override fun getDefaultFilter(filterType: OrderFilterType): OrderFilter {
        // Only stores whose status is exactly "ACTIVE" are included; with no active stores the
        // list is empty.
        val allStoreIds = orderStorage.stores
            .filter { it.status == "ACTIVE" }
            .map(Store::getId)
            .toMutableList()

        return when (filterType) {
            OrderFilterType.DRIVER_VIEW -> {
                // delivery orders without a driver or assigned to the current user's driver
                val orderStatuses = mutableListOf(OrderStatus.ACCEPTED, OrderStatus.CLOSED)
                val orderTypes = mutableListOf(OrderType.DELIVERY)
                val trackingStatuses =
                    mutableListOf(TrackingStatus.DELIVERY, TrackingStatus.READY, TrackingStatus.PREPARATION, TrackingStatus.NEW)
                val driverIdsFilter = DriverIdsFilter(mutableListOf(null, orderStorage.getUserDriver(userPreferenceService.account.userId).id))
                OrderFilter(
                    orderStatuses,
                    trackingStatuses,
                    orderTypes,
                    allStoreIds,
                    driverIdsFilter
                )
            }

            OrderFilterType.MANAGER_VIEW -> {
                val orderStatuses =
                    mutableListOf(OrderStatus.WAITING_FOR_ACCEPTED, OrderStatus.ACCEPTED, OrderStatus.CANCELED, OrderStatus.CLOSED)
                val orderTypes = mutableListOf(
                        OrderType.DELIVERY,
                        OrderType.DELIVERY_EXTERNAL,
                        OrderType.DINE_IN,
                        OrderType.PICK_UP,
                        OrderType.ROOM_SERVICE
                    )
                val trackingStatuses =
                    mutableListOf(TrackingStatus.DELIVERY, TrackingStatus.READY, TrackingStatus.PREPARATION, TrackingStatus.NEW)
                // Unlike the driver view, no driver ids are fixed here; a fresh SingleDriverFilter
                // is passed.
                OrderFilter(
                    orderStatuses,
                    trackingStatuses,
                    orderTypes,
                    allStoreIds,
                    SingleDriverFilter()
                )
            }
        }
    }

    override fun setFilter(
        orderFilter: OrderFilter,
        filterType: OrderFilterType
    ) {
        // The status list is always overwritten with the view's fixed set, so statuses chosen by
        // the caller are discarded; order types and store ids are kept, apart from the removals
        // for DRIVER_VIEW.
        orderFilter.orderStatuses.clear()
        orderFilter.orderStatuses.addAll(
        when (filterType) {
            OrderFilterType.MANAGER_VIEW -> {
                val orderStatuses =
                    mutableListOf(OrderStatus.WAITING_FOR_ACCEPTED, OrderStatus.ACCEPTED, OrderStatus.CANCELED, OrderStatus.CLOSED)
                orderStatuses
            }
            OrderFilterType.DRIVER_VIEW -> {
                // These removals run while the when is evaluated, before addAll, and leave
                // DELIVERY as the only one of the five known types; removing an absent type does
                // nothing.
                orderFilter.orderTypes.remove(OrderType.PICK_UP)
                orderFilter.orderTypes.remove(OrderType.DINE_IN)
                orderFilter.orderTypes.remove(OrderType.DELIVERY_EXTERNAL)
                orderFilter.orderTypes.remove(OrderType.ROOM_SERVICE)
                // Any driver selection in the incoming filter is replaced, so a driver-view filter
                // saved here covers only unassigned orders and the current user's driver.
                orderFilter.driverFilter = DriverIdsFilter(mutableListOf(null, orderStorage.getUserDriver(userPreferenceService.account.userId).id))
                mutableListOf(OrderStatus.ACCEPTED, OrderStatus.CLOSED)
            }
        })
        userPreferenceService.setFilter(orderFilter, filterType)
    }

    override fun filterOrders(
        orders: List<Order>,
        search: String?,
        filterType: OrderFilterType
    ): List<Order> {
        // Only orders created strictly after this moment pass; one created exactly 12 hours ago is
        // dropped.
        val date12HoursAgo = TimeService.nowMinusHours(12)
        // May create and save the default filter if none is stored yet.
        val filter = getFilter(filterType)
        val currentUser = userRoleService.getProfile()
        return orders
                .filter { order -> filter.matchesOrder(order) && filter.matchesSearch(search, order) }
                .filter { order -> order.createdAt.time > date12HoursAgo.time }
                .filter { order ->
                    when (filterType) {
                        OrderFilterType.MANAGER_VIEW -> true
                        OrderFilterType.DRIVER_VIEW -> {
                            // Holders of ORGANIZATION_DRIVER_FULL see every order that passes the
                            // filter. Others see only orders whose driver id equals their profile
                            // id. With no profile, only orders whose driver or driver id is null
                            // pass.
                            if (userRoleService.hasPermission(UserPermission.ORGANIZATION_DRIVER_FULL)) true else currentUser?.id == order.driver?.id
                        }
                    }
                }
                .sortedWith(OrderComparator(filter))
                .toMutableList()
    }

    /**
     * The keys are taken crosswise, item1Sort from item2, which reverses the natural order.
     */
    internal class OrderComparator(private val filter: OrderFilter) : Comparator<Order> {
        override fun compare(item1: Order, item2: Order): Int {
            val item1Sort = when (filter.orderSortType) {
                // CREATED_AT sorts by confirmedAt, newest first. If a was confirmed at 100 and b
                // at 200, compare(a, b) compares 200 with 100; the result is positive, so b comes
                // first. An unconfirmed order gets 0 and falls to the end.
                OrderSortType.CREATED_AT -> item2.confirmedAt?.time ?: 0L
                // Negating the crosswise keys makes this ascending. With a at 100 and b at 200,
                // -200 is compared with -100; the result is negative, so a comes first. A missing
                // estimate becomes 0 and sorts before any positive time.
                OrderSortType.ESTIMATED_PREPARATION_AT -> -1 * (item2.estimatedPreparationAt?.time ?: 0L)
            }
            val item2Sort = when (filter.orderSortType) {
                OrderSortType.CREATED_AT -> item1.confirmedAt?.time ?: 0L
                OrderSortType.ESTIMATED_PREPARATION_AT -> -1 * (item1.estimatedPreparationAt?.time ?: 0L)
            }
            return item1Sort.compareTo(item2Sort)
        }
    }
}
