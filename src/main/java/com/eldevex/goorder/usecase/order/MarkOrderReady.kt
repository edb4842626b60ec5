/*
 * Marks an order ready through the remote order service and returns the order as read back from
 * local storage.
 */
package com.eldevex.goorder.usecase.order

import app.goorder.service.OrderService
import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.DataNotFoundException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.order.Order

class MarkOrderReady(
    useCaseInfo: TaskDependencies,
    private val provider: OrderService,
    private val orderStorage: OrderSyncService,
    private val dataImporter: PersistenceService
) : SimpleObservableTask<MarkOrderReady.MarkOrderReadyParams, Order>(useCaseInfo) {

    class MarkOrderReadyParams(
        val order: Order
    )

    @Throws(ConnectionException::class, DataNotFoundException::class, ProviderException::class)
    override fun execute(param: MarkOrderReadyParams): Order {
        /**
         * Only the id of the passed order is sent, and its other fields are not used here.
         */
        val order = provider.markOrderReady(param.order.id)
        dataImporter.updateOrder(order)
        /**
         * The lookup runs after updateOrder, so the result comes from orderStorage. If no order
         * with that id is found, DataNotFoundException is thrown even though the remote call
         * already succeeded.
         */
        return orderStorage.findOrderByUniqueId(param.order.id) ?: throw DataNotFoundException()
    }

}
