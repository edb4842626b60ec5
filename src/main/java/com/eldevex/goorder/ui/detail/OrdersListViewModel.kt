/*
 * Holds the order list, empty at first, and the sound flag that OrdersListView renders.
 */
package com.eldevex.goorder.ui.detail

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.provider.goorder.domain.model.order.Order

class OrdersListViewModel : AsyncState() {

	var orders: List<Order> = ArrayList()

	var soundNotificationEnable: Boolean = true
}
