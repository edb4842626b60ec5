/*
 * Shows one toggle button per tracking status and reports the chosen status to the screen that
 * opened it. updateView reads the view model's picked status and context, and uses them to decide
 * which buttons are visible and which one is checked. initView wires the back and confirm clicks.
 * On confirm, the checked button id is mapped to a status, the screen navigates back, and the
 * Callback receives that status.
 */
package com.eldevex.goorder.ui.order.pickTrackingStatus

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.OrderStatusStyles
import com.eldevex.goorder.ui.di.accountComponent
import com.eldevex.goorder.ui.order.OrderViewContext
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus
import javax.inject.Inject

class PickTrackingStatusView(baseActivity: ViewHostActivity, tag: String) :
    BaseView<PickTrackingStatusViewModel, PickTrackingStatusPresenter>(baseActivity, tag) {

    /**
     * Implemented by the screen that expects the result, and looked up through findCallback when
     * the user confirms a status.
     */
    interface Callback {
        fun onTrackingStatusPicked(trackingStatus: TrackingStatus)
    }

    /**
     * Set by accountComponent().inject in createPresenter, so it cannot be read before that call.
     */
    @Inject
    override lateinit var presenter: PickTrackingStatusPresenter

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        // Colours the status bar each time the screen is shown, whatever the flags are.
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)
    }

    override fun updateView(vm: PickTrackingStatusViewModel) {
        // Shows any error carried by the view model before the buttons are refreshed.
        showViewModelError(vm)

        // NEW and PREPARATION are hidden in the DRIVER context. Example: with context DRIVER and
        // picked READY, only READY, DELIVERY and RECEIVED are visible, and only READY is checked
        // and carries the suffix.
        findViewById<MaterialButton>(ViewIds.newStatus).updateStatusButton(
            TrackingStatus.NEW,
            vm.pickedTrackingStatus,
            vm.viewContext != OrderViewContext.DRIVER
        )
        findViewById<MaterialButton>(ViewIds.preparationStatus).updateStatusButton(
            TrackingStatus.PREPARATION,
            vm.pickedTrackingStatus,
            vm.viewContext != OrderViewContext.DRIVER
        )
        // READY, DELIVERY and RECEIVED are offered in every context.
        findViewById<MaterialButton>(ViewIds.readyStatus).updateStatusButton(
            TrackingStatus.READY,
            vm.pickedTrackingStatus,
            true
        )
        findViewById<MaterialButton>(ViewIds.deliveryStatus).updateStatusButton(
            TrackingStatus.DELIVERY,
            vm.pickedTrackingStatus,
            true
        )
        findViewById<MaterialButton>(ViewIds.receivedStatus).updateStatusButton(
            TrackingStatus.RECEIVED,
            vm.pickedTrackingStatus,
            true
        )
    }

    /**
     * Shows one button and syncs it with the view model. The button is checked only when its
     * status equals the picked one, so a null pick leaves every visible button unchecked. A hidden
     * button is only set GONE, and its checked state and text stay as they were.
     */
    private fun MaterialButton.updateStatusButton(trackingStatus: TrackingStatus, pickedTrackingStatus: TrackingStatus?, visibility: Boolean) {
        if (visibility) {
            this.visibility = VISIBLE
            val checked = (trackingStatus == pickedTrackingStatus)
            this.isChecked = checked
            // The checked button's label gets a suffix marking it as the current status. The
            // others show the plain label from OrderStatusStyles.
            this.text = if (checked) (OrderStatusStyles.statusLabel(trackingStatus) + " (aktualny)") else OrderStatusStyles.statusLabel(trackingStatus)
        } else {
            this.visibility = GONE
        }
    }

    override fun createPresenter() {
        // Fills the @Inject presenter from the account component.
        accountComponent().inject(this)
    }

    override fun initView() {
        // Inflates the layout into this view. The findViewById lookups below rely on its ids.
        inflate(context, R.layout.pick_tracking_status_view, this)

        findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            navigateBack()
        }

        findViewById<Button>(ViewIds.changeStatusButton).setOnClickListener {
            // Maps the toggle group's checked button id to a status. If no button is checked or
            // the id is unknown, the result is null and the click does nothing.
            when (findViewById<MaterialButtonToggleGroup>(ViewIds.trackingStatusContainer).checkedButtonId) {
                R.id.deliveryStatus -> TrackingStatus.DELIVERY
                R.id.newStatus -> TrackingStatus.NEW
                R.id.preparationStatus -> TrackingStatus.PREPARATION
                R.id.readyStatus -> TrackingStatus.READY
                R.id.receivedStatus -> TrackingStatus.RECEIVED
                else -> null
            }?.let {
                // Navigates back first, then delivers the status to the Callback that findCallback
                // resolves at that point.
                navigateBack()
                findCallback<Callback>().onTrackingStatusPicked(it)
            }
        }
    }
}
