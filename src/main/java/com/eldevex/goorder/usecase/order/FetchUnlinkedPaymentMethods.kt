/*
 * Returns the payment methods from orderStorage whose gateway is null, keeping their order. The
 * result is empty when every method has a gateway.
 */
package com.eldevex.goorder.usecase.order

import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod

class FetchUnlinkedPaymentMethods(
    useCaseInfo: TaskDependencies,
    private val orderStorage: OrderSyncService
) : SimpleObservableTask<Long, List<PaymentMethod>>(useCaseInfo) {

    override fun execute(param: Long): List<PaymentMethod> {
        return orderStorage
            .paymentMethods
            .filter { it.gateway == null }
    }
}
