package com.eldevex.goorder.usecase.order

import app.goorder.service.OrderService
import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.provider.goorder.domain.model.order.Order

class CancelOrder(
    useCaseInfo: TaskDependencies,
    private val provider: OrderService,
    private val dataImporter: PersistenceService
) : SimpleObservableTask<CancelOrder.CancelOrderParams, Boolean>(useCaseInfo) {

    class CancelOrderParams(
        val order: Order,
        val reason: String
    )

    @Throws(ConnectionException::class, ProviderException::class)
    override fun execute(param: CancelOrderParams): Boolean {
        val order = provider.rejectOrder(param.order.id, param.reason)
        dataImporter.updateOrder(order)
        return true
    }

}
