/*
 * Presenter for the pickup time screen, adding nothing to UseCaseRunner.
 */
package com.eldevex.goorder.ui.order.preparationTime

import com.eldevex.common_ui.mvvm.UseCaseRunner

class PickupTimePresenter(vm: PickupTimeViewModel) : UseCaseRunner<PickupTimeViewModel>(vm) {
  }
