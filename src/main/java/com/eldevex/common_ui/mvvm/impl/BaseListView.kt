package com.eldevex.common_ui.mvvm.impl

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.common_ui.mvvm.BaseView
import com.eldevex.common_ui.mvvm.ShownInPrimaryContainer
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.common_ui.mvvm.ViewHostActivity

/**
 * A tab of the main screen (orders, deliveries, settings): shown in the activity's main container.
 */
abstract class BaseListView<ViewModel : AsyncState, P : UseCaseRunner<ViewModel>>(baseActivity: ViewHostActivity, tag: String?) :
    BaseView<ViewModel, P>(baseActivity, tag), ShownInPrimaryContainer, TabView
