/*
 * Binds a UseCaseRunner to ConfirmCloseViewModel and declares no members of its own.
 */
package com.eldevex.goorder.ui.order.confirmClose

import com.eldevex.common_ui.mvvm.UseCaseRunner

class ConfirmClosePresenter(vm: ConfirmCloseViewModel) :
    UseCaseRunner<ConfirmCloseViewModel>(vm)
