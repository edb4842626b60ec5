/*
 * State for the reject reason screen, adding no fields to AsyncState.
 */
package com.eldevex.goorder.ui.order.rejectReason

import com.eldevex.common_ui.mvvm.AsyncState

class RejectReasonViewModel : AsyncState()
