package com.eldevex.goorder.ui.order.pickTrackingStatus

import com.eldevex.common_ui.mvvm.UseCaseRunner

internal class PickTrackingStatusPresenter(vm: PickTrackingStatusViewModel) : UseCaseRunner<PickTrackingStatusViewModel>(vm) {
}
