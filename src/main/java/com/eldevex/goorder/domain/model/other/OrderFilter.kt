/*
 * Holds the criteria used to filter orders. The field names are fixed for Gson. matchesOrder
 * treats the status, tracking, type and store lists as whitelists, applies the optional payment
 * method, then delegates the driver check to a DriverFilter strategy. matchesSearch is a separate
 * free-text test that callers combine with it. An empty whitelist matches no order at all.
 */
package com.eldevex.goorder.domain.model.other

import com.google.gson.annotations.SerializedName
import com.eldevex.common.utils.StringUtils
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderStatus
import com.eldevex.provider.goorder.domain.model.order.OrderType
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus

/**
 * The lists are mutable so callers can change the filter in place; driverFilter has no default and
 * must always be supplied.
 */
class OrderFilter(
    @SerializedName("orderStatuses") val orderStatuses: MutableList<OrderStatus> = mutableListOf(),
    @SerializedName("trackingStatuses") val trackingStatuses: MutableList<TrackingStatus> = mutableListOf(),
    @SerializedName("orderTypes") val orderTypes: MutableList<OrderType> = mutableListOf(),
    @SerializedName("storeIds") val storeIds: MutableList<Long> = mutableListOf(),
    @SerializedName("driverFilter") var driverFilter: DriverFilter,
    @SerializedName("paymentMethodId") val paymentMethodId: Long? = null,
    @SerializedName("orderSortType") var orderSortType: OrderSortType = OrderSortType.CREATED_AT
) {
    enum class OrderFilterType {
        MANAGER_VIEW, DRIVER_VIEW
    }

    sealed class DriverFilter {
        /**
         * An empty list places no restriction on the driver. A null entry matches unassigned
         * orders, so [null, 5] accepts orders with no driver or with driver id 5.
         */
        class DriverIdsFilter(private val driverIds: MutableList<Long?> = mutableListOf()) : DriverFilter() {
            override fun matches(order: Order): Boolean {
                if (driverIds.isEmpty()) {
                    return true
                }
                driverIds.forEach {
                    if (it == null) {
                        if (order.driver == null) {
                            return true
                        }
                    } else if (order.driver?.id == it) {
                        return true
                    }
                }
                return false
            }
        }

        /**
         * A null driverId accepts every order. Otherwise only an exact id match passes, so orders
         * without a driver are rejected.
         */
        class SingleDriverFilter(val driverId: Long? = null) : DriverFilter() {
            override fun matches(order: Order): Boolean {
                return if (driverId == null) {
                    true
                } else {
                    order.driver?.id == driverId
                }
            }
        }

        abstract fun matches(order: Order): Boolean
    }

    /**
     * Each check returns false as soon as it fails, so an order must pass every whitelist, the
     * payment method check and the driver filter.
     */
    fun matchesOrder(order: Order): Boolean {
        if (!trackingStatuses.contains(order.trackingStatus)) {
            return false
        }
        if (!orderStatuses.contains(order.status)) {
            return false
        }
        if (!orderTypes.contains(order.type)) {
            return false
        }
        if (!storeIds.contains(order.storeId)) {
            return false
        }
        // Inside run, this is the filter's paymentMethodId. A null id skips the payment check.
        paymentMethodId?.run {
            if (order.paymentMethodId != this) {
                return false
            }
        }

        return driverFilter.matches(order)
    }

    /**
     * A null search value matches every order. Otherwise the order matches if any of six fields
     * contains the value, ignoring case, so "12" matches an order numbered "A-123".
     */
    fun matchesSearch(searchValue: String?, order: Order): Boolean {
        var searchMatches = true

        searchValue?.run {
            searchMatches = StringUtils.containsIgnoreCase(order.comment, this)
                    || StringUtils.containsIgnoreCase(order.number, this)
                    || StringUtils.containsIgnoreCase(order.id?.toString(), this)
                    || StringUtils.containsIgnoreCase(order.paymentMethodName, this)
                    || StringUtils.containsIgnoreCase(order.contact?.toString(), this)
                    || StringUtils.containsIgnoreCase(order.address?.toString(), this)
        }

        return searchMatches
    }
}
