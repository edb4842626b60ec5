/*
 * Builds the order list that is then narrowed by the filter service. Orders waiting to be accepted
 * come first and all other orders follow, with each group newest first. The combined list goes to
 * the filter service together with the search text and filter type from the params object.
 */
package com.eldevex.goorder.usecase.order

import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.goorder.domain.interfaces.services.OrderFilterService
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderStatus

class GetFilteredOrdersUseCase(
    useCaseInfo: TaskDependencies,
    private val orderStorage: OrderSyncService,
    private val orderFilterService: OrderFilterService
) : SimpleObservableTask<GetFilteredOrdersUseCase.FilteredOrdersParams, List<Order>>(useCaseInfo) {

    override fun execute(param: FilteredOrdersParams): List<Order> {
        // Both partitions read this one list, and their status checks are complementary, so each
        // order lands in exactly one group.
        val orders = orderStorage.orders

        // orders waiting to accept - most recent first
        val waitingOrders = orders
            .filter { it.status == OrderStatus.WAITING_FOR_ACCEPTED }
            .sortedWith(WaitingOrderDateComparator())

        // rest of order is sorted by date - most recent first
        val otherOrders = orders
            .filter { it.status != OrderStatus.WAITING_FOR_ACCEPTED }
            .sortedWith(OtherOrderDateComparator())

        // compose orders by placing waiting orders at the beginning
        val allOrders = waitingOrders
            .toMutableList()
            .apply { addAll(otherOrders) }

        // Ordering happens before filtering, so the filter service receives waiting orders ahead
        // of the rest; a null searchValue is passed through as is.
        return orderFilterService
            .filterOrders(allOrders, param.searchValue, param.filterType)
    }

    class FilteredOrdersParams(
        val searchValue: String?,
        val filterType: OrderFilter.OrderFilterType
    )

    class WaitingOrderDateComparator : Comparator<Order> {

        override fun compare(o1: Order, o2: Order): Int {
             // Swapping o1 and o2 reverses natural date order, so an order created at 10:00 sorts
             // before one created at 09:00.
             return compareValues(o2.createdAt, o1.createdAt)
        }
    }

    class OtherOrderDateComparator : Comparator<Order> {

        override fun compare(o1: Order, o2: Order): Int {
            // Same newest-first logic as WaitingOrderDateComparator, but a separate class, so
            // changing one leaves the other unchanged.
            return compareValues(o2.createdAt, o1.createdAt)
        }
    }
}
