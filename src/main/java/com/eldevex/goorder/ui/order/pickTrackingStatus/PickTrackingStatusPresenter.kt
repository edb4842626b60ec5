/*
 * Presenter for the tracking status picker, adding nothing to UseCaseRunner.
 */
package com.eldevex.goorder.ui.order.pickTrackingStatus

import com.eldevex.common_ui.mvvm.UseCaseRunner

class PickTrackingStatusPresenter(vm: PickTrackingStatusViewModel) : UseCaseRunner<PickTrackingStatusViewModel>(vm) {
}
