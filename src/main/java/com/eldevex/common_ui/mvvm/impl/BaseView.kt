package com.eldevex.common_ui.mvvm.impl

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.common_ui.mvvm.ShownInSecondaryContainer
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.common_ui.mvvm.ViewHostActivity

/**
 * A full screen (login, start, venues, order, its pickers, filter, route, support):
 * shown in the activity's fullscreen container.
 */
abstract class BaseView<ViewModel : AsyncState, P : UseCaseRunner<ViewModel>>(baseActivity: ViewHostActivity, tag: String?) :
    com.eldevex.common_ui.mvvm.BaseView<ViewModel, P>(baseActivity, tag), ShownInSecondaryContainer
