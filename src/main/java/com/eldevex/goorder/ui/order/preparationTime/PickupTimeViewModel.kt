/*
 * Holds the pickup time state, which starts as null.
 */
package com.eldevex.goorder.ui.order.preparationTime

import com.eldevex.common_ui.mvvm.AsyncState
import java.util.Date

class PickupTimeViewModel : AsyncState() {
    var pickupAt: Date? = null
}
