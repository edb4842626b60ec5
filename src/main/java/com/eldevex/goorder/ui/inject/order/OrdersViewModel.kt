/*
 * NavigationView renders this state. orders stays null until loaded, and the view clears
 * intentToLaunch once it has launched it.
 */
package com.eldevex.goorder.ui.inject.order

import android.content.Intent
import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.provider.goorder.domain.model.order.Order

class OrdersViewModel : AsyncState() {
    var orders: List<Order>? = null
    var loadingOrders: Boolean = false
    var startingNavigation: Boolean = false
    var intentToLaunch: Intent? = null
}
