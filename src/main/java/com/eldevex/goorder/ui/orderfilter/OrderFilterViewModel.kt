/*
 * Holds state for the order filter screen: the filter type, which defaults to MANAGER_VIEW, the
 * current and default filters, and lists of stores, payment methods and drivers that stay null
 * until set, plus flags for dismissing, binding and saving.
 */
package com.eldevex.goorder.ui.orderfilter

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store

class OrderFilterViewModel: AsyncState() {

    var orderFilterType = OrderFilter.OrderFilterType.MANAGER_VIEW

    var orderFilter: OrderFilter? = null

    var stores: List<Store>? = null

    var paymentMethods: List<PaymentMethod>? = null

    var defaultOrderFilter: OrderFilter? = null

    var drivers: List<UserSummary>? = null

    var dismiss: Boolean = false

    var bindFilterData: Boolean = false

    var savingFilter: Boolean = false
}
