/*
 * Holds the driver picker state that PickDriverView renders.
 */
package com.eldevex.goorder.ui.order.driverPicker

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.ui.order.OrderViewContext
import com.eldevex.provider.goorder.domain.model.common.UserSummary

class PickDriverViewModel : AsyncState() {

    var drivers: List<UserSummary>? = null

    var pickedDriverId: Long? = null

    var viewContext: OrderViewContext = OrderViewContext.DRIVER
    /**
     * Clears only pickedDriverId; drivers and viewContext keep their values.
     */
    override fun reset() {
        super.reset()
        pickedDriverId = null
    }

}
