package com.eldevex.goorder.ui.common

import com.eldevex.common_ui.mvvm.AsyncState

/**
 * showView starts false, so the prompt stays hidden until the presenter first computes it.
 */
class LocationTrackingViewModel : AsyncState() {
    var showView = false
}
