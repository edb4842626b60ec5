package com.eldevex.common_ui.mvvm.impl

import android.content.Context
import android.util.AttributeSet
import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.common_ui.mvvm.BaseView
import com.eldevex.common_ui.mvvm.IndependentView
import com.eldevex.common_ui.mvvm.ShownInParentLayout
import com.eldevex.common_ui.mvvm.UseCaseRunner

/**
 * A view placed in another view's layout (XML): never displayed on its own, it is shown with its parent.
 */
abstract class BaseLayoutView<ViewModel : AsyncState, P : UseCaseRunner<ViewModel>>(
    tag: String?,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : BaseView<ViewModel, P>(findActivity(context), tag, context, attrs, defStyleAttr, defStyleRes), ShownInParentLayout, IndependentView
