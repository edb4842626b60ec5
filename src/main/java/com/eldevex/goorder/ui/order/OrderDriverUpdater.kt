/*
 * Copies the order screen's context and the order's driver into a driver picker; invoke only
 * delegates, so an instance works as a callback.
 */
package com.eldevex.goorder.ui.order

import com.eldevex.goorder.ui.order.driverPicker.PickDriverViewModel

internal class OrderDriverUpdater(private val viewModel: OrderViewModel) :
    (PickDriverViewModel) -> Unit {

    fun updateDriver(driverVm: PickDriverViewModel) {
        driverVm.viewContext = viewModel.viewContext
        // Null when no order is loaded or it has no driver.
        driverVm.pickedDriverId = viewModel.order?.driver?.id
    }

    override fun invoke(driverVm: PickDriverViewModel) {
        updateDriver(driverVm)
    }
}
