/*
 * Holds the order screen's mutable state: the viewing context, which defaults to MANAGER, the
 * loaded order, progress and dialog flags that all start false, and finish outputs. The four
 * updaters read only viewContext and order from it, and a null order gives null picker fields.
 */
package com.eldevex.goorder.ui.order

import android.content.Intent
import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.provider.goorder.domain.model.order.Order

class OrderViewModel : AsyncState() {
    // parameters
    var viewContext = OrderViewContext.MANAGER

    // data
    var order: Order? = null

    // async
    var acceptingOrder = false
    var rejectingOrder = false
    var closingOrder = false
    var changingStatus = false
    var changingDriver = false
    var driverPickingToStartDelivery = false
    var bindOrder = false
    var startingDelivery = false
    var payingOrder = false
    var showPreparationDatePick = false
    var showPickDriverView: Boolean = false
    var showPickStatusView: Boolean = false
    var showPickClosingPaymentMethodDialog: Boolean = false
    var showCloseOrderConfirmationDialog: Boolean = false

    // finish
    var dismissView = false
    var intentToLaunch: Intent? = null
    var loadImageUrl: String? = null
}
