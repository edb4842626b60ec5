/*
 * Shows a text field for a rejection reason and, on confirm, hands the typed text to the opening
 * screen's Callback. The field is cleared whenever the screen is shown fresh rather than restored.
 * The keyboard is hidden when the view is hidden. Back and cancel both leave without calling the
 * Callback.
 */
package com.eldevex.goorder.ui.order.rejectReason

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.accountComponent
import app.ui.KeyboardUtils
import javax.inject.Inject

class RejectReasonView(baseActivity: ViewHostActivity, tag: String) :
    BaseView<RejectReasonViewModel, RejectReasonPresenter>(baseActivity, tag) {

    /**
     * Implemented by the screen that asked for a reason, and found through findCallback on
     * confirm.
     */
    interface Callback {
        fun onReasonConfirmed(reason: String)
    }

    @Inject
    override lateinit var presenter: RejectReasonPresenter

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)

        // Only a fresh show clears the field, so a restored screen keeps the text typed earlier.
        if (!viewRestored) {
            findViewById<TextInputEditText>(ViewIds.reasonInput).setText("")
        }
    }

    override fun updateView(vm: RejectReasonViewModel) {
        showViewModelError(vm)
    }

    override fun createPresenter() {
        accountComponent().inject(this)
    }

    override fun initView() {
        inflate(context, R.layout.reject_reason_view, this)

        findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            navigateBack()
        }

        findViewById<Button>(ViewIds.confirmButton).setOnClickListener {
            // Navigates back before the callback, in the same order as the tracking status picker.
            navigateBack()
            // Sends the raw text with no trimming or check, so an empty field yields an empty
            // string.
            findCallback<Callback>().onReasonConfirmed(findViewById<TextInputEditText>(ViewIds.reasonInput).text.toString())
        }

        findViewById<Button>(ViewIds.cancelButton).setOnClickListener {
            navigateBack()
        }
    }

    override fun onHideView() {
        super.onHideView()
        // Hides the soft keyboard after the base hide logic runs, since the reason field may have
        // opened it.
        KeyboardUtils.hideKeyboard(activity)
    }
}
