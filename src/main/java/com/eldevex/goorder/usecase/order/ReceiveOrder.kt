/*
 * Calls provider.receiveOrder with the order's id and passes the returned order to
 * dataImporter.updateOrder. Unlike the tasks that return an Order, it does not read the order
 * back.
 */
package com.eldevex.goorder.usecase.order

import app.goorder.service.OrderService
import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.provider.goorder.domain.model.order.Order

class ReceiveOrder(
    useCaseInfo: TaskDependencies,
    private val provider: OrderService,
    private val dataImporter: PersistenceService
) : SimpleObservableTask<ReceiveOrder.ReceiveOrderParams, Boolean>(useCaseInfo) {

    class ReceiveOrderParams(
        val order: Order
    )

    @Throws(ConnectionException::class, ProviderException::class)
    override fun execute(param: ReceiveOrderParams): Boolean {
        val order = provider.receiveOrder(param.order.id)
        dataImporter.updateOrder(order)
        /**
         * Always true once both calls return, so failures reach the caller only as thrown
         * exceptions.
         */
        return true
    }

}
