package com.eldevex.common_ui.mvvm.impl

import android.view.View
import android.view.ViewGroup
import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.common_ui.mvvm.BaseView
import com.eldevex.common_ui.mvvm.ShownInFrameContainer
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.common_ui.mvvm.ViewHostActivity

/**
 * A dialog whose content [inflateView] makes: shown in the activity's dialog container.
 * Subclasses call super.initView() before looking up the content's views.
 */
abstract class BaseDialogView<ViewModel : AsyncState, P : UseCaseRunner<ViewModel>>(baseActivity: ViewHostActivity, tag: String?) :
    BaseView<ViewModel, P>(baseActivity, tag), ShownInFrameContainer, RootView {

    /**
     * The dialog itself is passed as parent, so the content can take its layout parameters from
     * it.
     */
    abstract fun inflateView(parent: ViewGroup): View

    override fun initView() {
        // The content becomes a child only here; views looked up before this call are not found.
        addView(inflateView(this))
    }
}
