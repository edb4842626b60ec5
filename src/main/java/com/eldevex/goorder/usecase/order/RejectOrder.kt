/*
 * Rejects an order remotely with a free-text reason, then passes the provider's returned order to
 * dataImporter.updateOrder.
 */
package com.eldevex.goorder.usecase.order

import app.goorder.service.OrderService
import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.provider.goorder.domain.model.order.Order

class RejectOrder(
    useCaseInfo: TaskDependencies,
    private val provider: OrderService,
    private val dataImporter: PersistenceService
) : SimpleObservableTask<RejectOrder.RejectOrderParams, Boolean>(useCaseInfo) {

    class RejectOrderParams(
        val order: Order,
        val reason: String
    )

    @Throws(ConnectionException::class, ProviderException::class)
    override fun execute(param: RejectOrderParams): Boolean {
        /**
         * The reason string is forwarded unchanged with the order's id, and no check for empty
         * text is made here.
         */
        val order = provider.rejectOrder(param.order.id, param.reason)
        dataImporter.updateOrder(order)
        /**
         * true is the only value returned. A ConnectionException or ProviderException from the
         * remote call means updateOrder never runs.
         */
        return true
    }

}
