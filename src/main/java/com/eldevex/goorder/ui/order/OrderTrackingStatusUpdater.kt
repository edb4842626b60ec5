/*
 * Seeds a tracking-status picker with the order's current status and the screen context, callable
 * by name or as a function value.
 */
package com.eldevex.goorder.ui.order

import com.eldevex.goorder.ui.order.pickTrackingStatus.PickTrackingStatusViewModel

internal class OrderTrackingStatusUpdater(private val viewModel: OrderViewModel) :
    (PickTrackingStatusViewModel) -> Unit {

    fun updateTrackingStatus(trackingVm: PickTrackingStatusViewModel) {
        // The status is null when no order is loaded.
        trackingVm.pickedTrackingStatus = viewModel.order?.trackingStatus
        trackingVm.viewContext = viewModel.viewContext
    }

    override fun invoke(trackingVm: PickTrackingStatusViewModel) {
        updateTrackingStatus(trackingVm)
    }
}
