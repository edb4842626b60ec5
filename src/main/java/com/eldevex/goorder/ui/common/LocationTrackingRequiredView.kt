package com.eldevex.goorder.ui.common

import android.content.Context
import android.util.AttributeSet
import com.eldevex.common_ui.mvvm.impl.BaseLayoutView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber
import com.eldevex.goorder.domain.model.other.callback.LocationStateEvent
import com.eldevex.goorder.ui.di.accountComponent
import javax.inject.Inject

class LocationTrackingRequiredView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseLayoutView<LocationTrackingViewModel, LocationTrackingPresenter>("LocationTrackingRequiredView", context, attrs, defStyleAttr, defStyleAttr), EventSubscriber<LocationStateEvent> {

    @Inject
    override lateinit var presenter: LocationTrackingPresenter

    override fun injectDependencies() {
        accountComponent().injectLocationTrackingRequiredView(this)
    }

    override fun setupViews() {
        inflate(context, R.layout.delivert_location_tracking_required_view, this)
        findViewById<Button>(ViewIds.turnOnButton).setOnClickListener { presenter.onTurnOnClicked(activity) }
    }

    override fun onShow(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        super.onShow(viewRestored, newViewModel, backFromAnotherView)
        presenter.refreshVisibility(activity)
        (activity.application as GoOrderApplication).diContainer.eventBusService.subscribe(LocationStateEvent::class.java, this)
    }

    override fun onHide() {
        super.onHide()
        (activity.application as GoOrderApplication).diContainer.eventBusService.unsubscribe(this)
    }

    override fun onCallback(event: LocationStateEvent) {
        presenter.refreshVisibility(activity)
    }

    override fun updateView(vm: LocationTrackingViewModel) {
        visibility = if (vm.showView) VISIBLE else GONE
    }
}
