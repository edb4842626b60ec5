/*
 * Pays an order remotely with a chosen payment method and returns the order as read back from
 * orderStorage. execute calls provider.payOrder, hands the result to dataImporter.updateOrder,
 * then looks the order up by id.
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
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod
import com.eldevex.provider.goorder.domain.model.order.Order

class UpdateOrderPaymentMethod(
    useCaseInfo: TaskDependencies,
    private val provider: OrderService,
    private val dataImporter: PersistenceService,
    private val orderStorage: OrderSyncService
) : SimpleObservableTask<UpdateOrderPaymentMethod.UpdatePaymentParams, Order>(useCaseInfo) {

    class UpdatePaymentParams(
        val paymentMethod: PaymentMethod,
        val order: Order
    )

    @Throws(ConnectionException::class, DataNotFoundException::class, ProviderException::class)
    override fun execute(param: UpdatePaymentParams): Order {
        /**
         * The payment method id is sent as text, so id 7 becomes "7".
         */
        val order = provider.payOrder(
            param.order.id,
            param.paymentMethod.id.toString()
        )
        dataImporter.updateOrder(order)
        /**
         * A missing local order after the update raises DataNotFoundException even though payOrder
         * already succeeded.
         */
        return orderStorage.findOrderByUniqueId(param.order.id) ?: throw DataNotFoundException()
    }
}
