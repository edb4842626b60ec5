/*
 * Passes the loaded order's pickup time to a pickup-time picker, either by name or as a function
 * value through invoke.
 */
package com.eldevex.goorder.ui.order

import com.eldevex.goorder.ui.order.preparationTime.PickupTimeViewModel

internal class OrderPickupAtUpdater(private val viewModel: OrderViewModel) :
    (PickupTimeViewModel) -> Unit {

    fun updatePickupAt(pickupTimeVm: PickupTimeViewModel) {
        // Null when no order is loaded.
        pickupTimeVm.pickupAt = viewModel.order?.pickupAt
    }

    override fun invoke(pickupTimeVm: PickupTimeViewModel) {
        updatePickupAt(pickupTimeVm)
    }

}
