package com.eldevex.goorder.ui.order

import com.eldevex.goorder.ui.order.driverPicker.PickDriverViewModel

internal class OrderDriverUpdater(private val viewModel: OrderViewModel) :
    (PickDriverViewModel) -> Unit {

    fun updateDriver(driverVm: PickDriverViewModel) {
        driverVm.viewContext = viewModel.viewContext
        driverVm.pickedDriverId = viewModel.order?.driver?.id
    }

    override fun invoke(p1: PickDriverViewModel) {
        updateDriver(p1)
    }
}
