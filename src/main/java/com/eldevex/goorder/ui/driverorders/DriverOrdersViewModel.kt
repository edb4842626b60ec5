/*
 * Holds the driver's order list, replaced whole by each successful search.
 */
package com.eldevex.goorder.ui.driverorders

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.provider.goorder.domain.model.order.Order

class DriverOrdersViewModel : AsyncState() {
    var orders: List<Order> = ArrayList()
}
