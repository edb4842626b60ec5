/*
 * Fills a payment picker with the order's payment method, total and store, plus the screen
 * context; invoke delegates, so it can be passed as a callback.
 */
package com.eldevex.goorder.ui.order

import com.eldevex.goorder.ui.order.pickpayment.PickPaymentViewModel

internal class OrderPaymentUpdater(private val viewModel: OrderViewModel) :
    (PickPaymentViewModel) -> Unit {

    fun updatePayment(paymentVm: PickPaymentViewModel) {
        // Each order-derived field becomes null when no order is loaded.
        paymentVm.clientPickedPaymentMethodId = viewModel.order?.paymentMethodId
        paymentVm.orderTotal = viewModel.order?.totalMoney
        paymentVm.orderStoreId = viewModel.order?.storeId
        paymentVm.viewContext = viewModel.viewContext
    }

    override fun invoke(paymentVm: PickPaymentViewModel) {
        updatePayment(paymentVm)
    }
}
