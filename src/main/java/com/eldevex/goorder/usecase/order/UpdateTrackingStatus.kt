/*
 * Sets an order's tracking status remotely and returns the order as read back from orderStorage.
 * Only a caller with full access may do this, and execute checks that first. It then calls
 * provider.setTrackingStatus, hands the result to dataImporter.updateOrder and looks the order up
 * by id.
 */
package com.eldevex.goorder.usecase.order

import app.goorder.service.OrderService
import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.DataNotFoundException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.domain.exception.PermissionException
import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus

class UpdateTrackingStatus(
    useCaseInfo: TaskDependencies,
    private val provider: OrderService,
    private val orderStorage: OrderSyncService,
    private val userRoleService: PermissionService,
    private val dataImporter: PersistenceService
) : SimpleObservableTask<UpdateTrackingStatus.UpdateTrackingStatusParams, Order>(useCaseInfo) {

    class UpdateTrackingStatusParams(
        val trackingStatus: TrackingStatus,
        val order: Order
    )

    @Throws(
        ConnectionException::class,
        DataNotFoundException::class,
        ProviderException::class,
        PermissionException::class
    )
    override fun execute(param: UpdateTrackingStatusParams): Order {
        /**
         * The check comes before any remote call and does not depend on the requested status, so
         * without full access nothing is sent or stored.
         */
        if (!userRoleService.hasFullAccess()) throw PermissionException()
        val order = provider.setTrackingStatus(param.order.id, param.trackingStatus)
        dataImporter.updateOrder(order)
        /**
         * This is the same read-back as in the other order tasks: no matching local order means
         * DataNotFoundException.
         */
        return orderStorage.findOrderByUniqueId(param.order.id) ?: throw DataNotFoundException()
    }

}
