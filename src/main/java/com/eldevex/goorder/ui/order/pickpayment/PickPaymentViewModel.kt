/*
 * Holds what the presenter fills and the view renders. A null field means not yet known.
 * viewContext defaults to MANAGER, which lists every method unfiltered.
 */
package com.eldevex.goorder.ui.order.pickpayment

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.ui.order.OrderViewContext
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod
import com.eldevex.provider.goorder.domain.model.order.Money

class PickPaymentViewModel: AsyncState() {

    var viewContext: OrderViewContext = OrderViewContext.MANAGER

    var paymentMethods: List<PaymentMethod>? = null
    var orderStoreId: Long? = null
    var orderTotal: Money? = null
    var clientPickedPaymentMethodId: Long? = null
}
