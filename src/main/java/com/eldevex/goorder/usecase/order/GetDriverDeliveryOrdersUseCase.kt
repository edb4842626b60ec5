/*
 * Lists the delivery orders that are assigned to the signed-in user's driver record, are still in
 * progress and are recent. It resolves the driver from the session account's user id through the
 * order sync service, then filters that service's orders by driver id, status, type and creation
 * time; the parameter is ignored.
 */
package com.eldevex.goorder.usecase.order

import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.DataNotFoundException
import com.eldevex.common.utils.TimeService
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderStatus
import com.eldevex.provider.goorder.domain.model.order.OrderType
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus

class GetDriverDeliveryOrdersUseCase(
    useCaseInfo: TaskDependencies,
    private val orderStorage: OrderSyncService,
    private val userPreferenceService: SessionService
) : SimpleObservableTask<Any, List<Order>>(useCaseInfo) {

    @Throws(DataNotFoundException::class)
    override fun execute(param: Any): List<Order> {
        // If there is no driver record, or its id is null, DataNotFoundException is thrown instead
        // of returning an empty list.
        val driver = orderStorage
            .getUserDriver(userPreferenceService.account.userId)
            ?: throw DataNotFoundException()

        val driverId = driver.id ?: throw DataNotFoundException()
        // The cutoff is strict: the comparison uses greater-than on millisecond times, so an order
        // created exactly 12 hours ago is excluded.
        val date12HoursAgo = TimeService.nowMinusHours(12)

        return orderStorage
            .orders
            .filter { it.driver?.id == driverId }
            .filter {
                // Keeps accepted delivery orders that are not yet RECEIVED; an order with a null
                // driver never matches driverId.
                it.trackingStatus != TrackingStatus.RECEIVED &&
                        it.status == OrderStatus.ACCEPTED &&
                        it.type == OrderType.DELIVERY
            }
            .filter { it.createdAt.time > date12HoursAgo.time }
    }

}
