package com.eldevex.common_ui.mvvm.impl

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.common_ui.mvvm.BaseView
import com.eldevex.common_ui.mvvm.ShownInFrameContainer
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.common_ui.mvvm.ViewHostActivity

/**
 * A dialog opened over a tab or a screen: shown in the activity's dialog container.
 */
abstract class BaseViewImpl<ViewModel : AsyncState, P : UseCaseRunner<ViewModel>>(baseActivity: ViewHostActivity, tag: String?) :
    BaseView<ViewModel, P>(baseActivity, tag), ShownInFrameContainer, RootView
