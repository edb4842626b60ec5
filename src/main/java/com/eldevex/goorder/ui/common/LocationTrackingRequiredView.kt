/*
 * Shows the location-tracking prompt with a turn-on button and shows or hides itself from the
 * presenter's showView. createPresenter fills the presenter from the account component, and button
 * clicks go to onTurnOnClicked. On each show it refreshes visibility and subscribes to
 * LocationStateEvent on the application event service, so later location-state changes re-run
 * refreshVisibility. Hiding unsubscribes again.
 */
package com.eldevex.goorder.ui.common

import android.content.Context
import android.util.AttributeSet
import com.eldevex.common_ui.mvvm.impl.BaseLayoutView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber
import com.eldevex.goorder.domain.model.other.callback.EventSubscriptions
import com.eldevex.goorder.domain.model.other.callback.LocationStateEvent
import com.eldevex.goorder.ui.di.accountComponent
import javax.inject.Inject

class LocationTrackingRequiredView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseLayoutView<LocationTrackingViewModel, LocationTrackingPresenter>("LocationTrackingRequiredView", context, attrs, defStyleAttr, defStyleAttr), EventSubscriber<LocationStateEvent> {

    @Inject
    override lateinit var presenter: LocationTrackingPresenter

    override fun createPresenter() {
        // Field injection sets the lateinit presenter; any presenter use before this call would
        // throw.
        accountComponent().inject(this)
    }

    override fun initView() {
        inflate(context, R.layout.delivert_location_tracking_required_view, this)
        findViewById<Button>(ViewIds.turnOnButton).setOnClickListener { presenter.onTurnOnClicked(activity) }
    }

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        super.onViewShown(viewRestored, newViewModel, backFromAnotherView)
        // Refreshing on every show picks up permission or setting changes made while this view was
        // hidden.
        presenter.refreshVisibility(activity)
        (activity.application as GoOrderApplication).applicationComponent.eventService.subscribe(LocationStateEvent::class.java, this)
    }

    override fun onHideView() {
        // Paired with the subscribe in onViewShown, so events reach this view only while it is
        // shown; each show subscribes again.
        super.onHideView()
        (activity.application as GoOrderApplication).applicationComponent.eventService.unsubscribe(this)
    }

    /**
     * Whether the subscription is one-shot is decided by EventSubscriptions, not by this view.
     */
    override fun isOneShot() = EventSubscriptions.isOneShot(this)

    override fun onCallback(event: LocationStateEvent) {
        presenter.refreshVisibility(activity)
    }

    override fun updateView(vm: LocationTrackingViewModel) {
        // GONE also frees the space the prompt would take in the layout.
        visibility = if (vm.showView) VISIBLE else GONE
    }
}
