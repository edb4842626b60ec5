/*
 * Presenter for the reject reason screen, adding nothing to UseCaseRunner.
 */
package com.eldevex.goorder.ui.order.rejectReason

import com.eldevex.common_ui.mvvm.UseCaseRunner

class RejectReasonPresenter(vm: RejectReasonViewModel) : UseCaseRunner<RejectReasonViewModel>(vm) {
  }
