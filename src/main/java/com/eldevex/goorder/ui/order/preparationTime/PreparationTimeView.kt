/*
 * Shows the screen for accepting an order. Nine buttons each give a fixed preparation time in
 * minutes, and a separate button confirms the customer's chosen pickup time, which is shown when
 * the view model holds one. Every button first navigates back from this view and then tells the
 * Callback found by findCallback. The presenter is injected from the account component, and the
 * status bar turns green when the view is shown.
 */
package com.eldevex.goorder.ui.order.preparationTime

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.eldevex.common.utils.DateFormatter
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.accountComponent

/**
 * Accepting an order: ready in the minutes tapped, or at the time the customer picked.
 */
class PreparationTimeView(baseActivity: ViewHostActivity, tag: String) :
    BaseView<PickupTimeViewModel, PickupTimePresenter>(baseActivity, tag) {

    /**
     * Gets either the tapped minutes or the confirmation that the customer's pickup time is used.
     */
    interface Callback {
        fun onTimeSelected(preparationTime: Int)
        fun onPickupTimeConfirmed()
    }

    override lateinit var presenter: PickupTimePresenter

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)
    }

    override fun updateView(vm: PickupTimeViewModel) {
        showViewModelError(vm)
        val pickupAt = vm.pickupAt
        // Without a pickup time the pickup row is hidden and its label is not written.
        findViewById<LinearLayout>(ViewIds.picketUpDateContainer).visibility = if (pickupAt != null) VISIBLE else GONE
        if (pickupAt != null)
            findViewById<TextView>(ViewIds.pickupDateLabel).text = DateFormatter.formatDateAndTime(pickupAt)
    }

    override fun createPresenter() {
        accountComponent().inject(this)
    }

    override fun initView() {
        inflate(context, R.layout.preparation_time_view, this)
        findViewById<ImageView>(ViewIds.backButton).setOnClickListener { navigateBack() }
        // Maps each button id to its minutes, so tapping timeButton45 passes 45. The view
        // navigates back before the callback runs.
        mapOf(
            ViewIds.timeButton10 to 10, ViewIds.timeButton20 to 20, ViewIds.timeButton30 to 30,
            ViewIds.timeButton45 to 45, ViewIds.timeButton60 to 60, ViewIds.timeButton90 to 90,
            ViewIds.timeButton120 to 120, ViewIds.timeButton150 to 150, ViewIds.timeButton180 to 180
        ).forEach { (buttonId, minutes) ->
            findViewById<Button>(buttonId).setOnClickListener {
                navigateBack()
                findCallback<Callback>().onTimeSelected(minutes)
            }
        }
        findViewById<Button>(ViewIds.pickTimeButton).setOnClickListener {
            navigateBack()
            findCallback<Callback>().onPickupTimeConfirmed()
        }
    }
}
