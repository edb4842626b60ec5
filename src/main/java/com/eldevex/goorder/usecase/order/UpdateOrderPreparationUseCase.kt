/*
 * Sends a chosen preparation time for an order to the remote order service and stores the order it
 * returns through the persistence service. It then reads the stored order back by id from the sync
 * service.
 */
package com.eldevex.goorder.usecase.order

import app.task.SimpleObservableTask
import app.task.TaskDependencies
import app.goorder.service.OrderService
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.DataNotFoundException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.provider.goorder.domain.model.order.Order
import java.util.Date

class UpdateOrderPreparationUseCase(
    useCaseInfo: TaskDependencies,
    private val goOrderProvider: OrderService,
    private val orderStorage: OrderSyncService,
    private val dataImporter: PersistenceService
) : SimpleObservableTask<UpdateOrderPreparationUseCase.UpdateOrderPreparationParams, Order>(useCaseInfo) {

    @Throws(ConnectionException::class, DataNotFoundException::class, ProviderException::class)
    override fun execute(param: UpdateOrderPreparationParams): Order {
        // If the provider call throws, updateOrder is never reached and nothing is stored.
        // Otherwise the response is saved before the lookup below, so the lookup can see it.
        goOrderProvider
            .acceptOrderAt(param.order.id, param.preparationDate)
            .let { dataImporter.updateOrder(it) }

        // A missing stored order raises DataNotFoundException even though the remote accept has
        // already happened.
        return orderStorage.findOrderByUniqueId(param.order.id)
            ?: throw DataNotFoundException()
    }

    class UpdateOrderPreparationParams(
        val order: Order,
        val preparationDate: Date
    )
}
