/*
 * Asks a use case for the payment methods of the order's store and writes the result into the view
 * model, filtered for drivers and unfiltered for managers.
 */
package com.eldevex.goorder.ui.order.pickpayment

import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.ui.order.OrderViewContext
import com.eldevex.goorder.usecase.order.FetchUnlinkedPaymentMethods

class PickPaymentPresenter(
    vm: PickPaymentViewModel,
    private val getPaymentMethodUseCase: FetchUnlinkedPaymentMethods
): UseCaseRunner<PickPaymentViewModel>(vm) {

    fun loadPaymentMethods() {
        // Nothing is requested while orderStoreId is null, so the store id must be in the view
        // model before this is called.
        viewModel.orderStoreId?.let { storeId ->
            executeUseCase(getPaymentMethodUseCase, storeId, onSuccess = { paymentMethods ->
                when (viewModel.viewContext) {
                    OrderViewContext.DRIVER -> {
                        // Drivers only see methods enabled for them, plus the one picked by the client
                        viewModel.apply {
                            this.paymentMethods = paymentMethods.filter {
                                // A method missing the driverEnabled setting, or whose value isn't
                                // "true" in any case, is dropped unless its id equals the client's
                                // pick; e.g. {driverEnabled=false} with a matching id is kept.
                                it.settings["driverEnabled"]?.toBoolean() ?: false
                                   || it.id == clientPickedPaymentMethodId
                            }
                        }
                    }
                    // Any other context leaves paymentMethods as it was.
                    OrderViewContext.MANAGER -> {
                        viewModel.apply {
                            this.paymentMethods = paymentMethods
                        }
                    }
                    else -> {
                    }
                }
            })
        }
    }
}
