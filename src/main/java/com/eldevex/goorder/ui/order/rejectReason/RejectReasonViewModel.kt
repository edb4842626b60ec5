package com.eldevex.goorder.ui.order.rejectReason

import com.eldevex.common_ui.mvvm.AsyncState

internal class RejectReasonViewModel : AsyncState()
