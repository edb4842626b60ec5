/*
 * Inherits everything from AsyncState and declares no state of its own.
 */
package com.eldevex.goorder.ui.order.confirmClose

import com.eldevex.common_ui.mvvm.AsyncState

class ConfirmCloseViewModel: AsyncState()
