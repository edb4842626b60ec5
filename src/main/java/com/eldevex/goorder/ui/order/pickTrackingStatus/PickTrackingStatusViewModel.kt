/*
 * Holds the picker's state: the current status, which may be null, and the viewing context.
 */
package com.eldevex.goorder.ui.order.pickTrackingStatus

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.ui.order.OrderViewContext
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus

class PickTrackingStatusViewModel : AsyncState() {
    var pickedTrackingStatus: TrackingStatus? = null
    /**
     * Defaults to DRIVER, which hides the NEW and PREPARATION buttons.
     */
    var viewContext: OrderViewContext = OrderViewContext.DRIVER
}
