/*
 * Shows a confirmation screen where the back, cancel and confirm controls all navigate back. The
 * confirm button also searches the host activity for a Callback and calls onConfirm on it. The
 * presenter is injected in createPresenter. updateView only shows view model errors. Each time the
 * view is shown, it colours the status bar green.
 */
package com.eldevex.goorder.ui.order.confirmClose

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.accountComponent
import kotlin.reflect.jvm.jvmName

class ConfirmCloseView(
    baseActivity: ViewHostActivity,
    tag: String,
): BaseView<ConfirmCloseViewModel, ConfirmClosePresenter>(baseActivity, tag) {

    /**
     * Implemented by whichever view or activity must react when the user confirms.
     */
    interface Callback {
        fun onConfirm()
    }

    /**
     * Assigned by accountComponent().inject in createPresenter, so reading it before injection
     * throws.
     */
    override lateinit var presenter: ConfirmClosePresenter

    override fun onViewShown(
        viewRestored: Boolean,
        newViewModel: Boolean,
        backFromAnotherView: Boolean,
    ) {
        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)
    }

    override fun updateView(vm: ConfirmCloseViewModel) {
        showViewModelError(vm)
    }

    override fun createPresenter() {
        accountComponent().inject(this)
    }

    override fun initView() {
        FrameLayout.inflate(context, R.layout.confirm_close_view, this)
        findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            navigateBack()
        }
        findViewById<Button>(ViewIds.cancelButton).setOnClickListener { navigateBack() }
        findViewById<Button>(ViewIds.confirmButton).setOnClickListener {
            navigateBack()
            var startTime = System.currentTimeMillis()

            // Search order: back stack (newest first), all views, their independent views, then the activity
            val parent = activity
            // Reversing the back-stack snapshot checks the newest entry first, and
            // firstNotNullOfOrNull stops at the first tag whose view is a Callback. Tags with no
            // view, or whose view is not a Callback, are skipped.
            var callback = parent.backStack
                .snapshot()
                .reversed()
                .firstNotNullOfOrNull { entry ->
                    parent.viewsByTag[entry.tag] as? Callback
                }

            if (callback == null) {
                callback = parent.viewsByTag.values.firstOrNull {
                    it is Callback
                } as Callback?

                if (callback == null) {
                    // Stops at the first view that has a Callback among its independent views.
                    for (view in parent.viewsByTag.values) {
                        callback = view.getIndependentViews().firstOrNull {
                            it is Callback
                        } as Callback?

                        if (callback != null) {
                            break
                        }
                    }
                }
            }

            // The activity is the last fallback. If nothing in the chain implements Callback, a
            // RuntimeException naming the interface is thrown and onConfirm is never called.
            val confirmCallback = callback ?: parent as? Callback
                ?: throw RuntimeException("No view implement ${Callback::class.jvmName} interface...")

            // The search duration in milliseconds is only printed to standard output and has no
            // effect on the result.
            val endTime = System.currentTimeMillis() - startTime

            println("Find callback took $endTime ms")

            confirmCallback.onConfirm()

        }
    }
}
