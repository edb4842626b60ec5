/*
 * Screen that lists organizations for picking and reacts to VenueListViewModel state. Each time it
 * is shown it asks the presenter to load organizations. updateView then handles, in priority
 * order, a started application, a pending logout, an operation in progress, and otherwise the
 * loaded list. Tapping an adapter item hands the organization to the presenter.
 */
package com.eldevex.goorder.ui.settings.sync

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.ProgressBar
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.settings.server.StartView
import com.eldevex.goorder.ui.splash.venue.VenueAdapter

class VenueListView(baseActivity: ViewHostActivity, tag: String)
    : BaseView<VenueListViewModel, VenueListPresenter>(baseActivity, tag) {
    private lateinit var venueListAdapter: VenueAdapter
    override lateinit var presenter: VenueListPresenter

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_gray)
        // Runs on every show, whatever the restore and back-navigation flags say.
        presenter.loadOrganizations()
    }

    override fun updateView(vm: VenueListViewModel) {
        findViewById<TextView>(ViewIds.versionLabel).text = vm.versionName

        showViewModelError(vm)
        // A started application switches to StartView after clearing views and dialogs. reset then
        // clears the flags so a later update does not switch again.
        if (vm.applicationStarted) {
            activity.destroyAllViews()
            activity.dialogs.clear()
            displayView(StartView::class, backable = false)
            vm.reset()
            return
        }
        if (vm.showLoginView) {
            // The flag is cleared before restartAtLogin so a later update does not trigger the
            // restart a second time.
            vm.showLoginView = false
            restartAtLogin()
            return
        }
        if (vm.isInProgress) {
            // Logging out outranks loading. For example, with loadingOrganization and loggingOut
            // both true, the logout label shows, and only selectingVenue reaches the last branch.
            val label = when {
                vm.loggingOut -> "Wylogowywanie..."
                vm.loadingOrganization -> "Pobieranie organizacji..."
                else -> "Startowanie aplikacji..."
            }
            findViewById<ProgressBar>(ViewIds.progressView).show(label)
            findViewById<RecyclerView>(ViewIds.venueItemList).visibility = GONE
            findViewById<TextView>(ViewIds.pickInfoLabel).visibility = GONE
        } else {
            findViewById<ProgressBar>(ViewIds.progressView).hide()
            // While organizations is still null, the list and hint keep whatever visibility they
            // already had.
            vm.organizations?.let {
                findViewById<RecyclerView>(ViewIds.venueItemList).visibility = VISIBLE
                findViewById<TextView>(ViewIds.pickInfoLabel).visibility = VISIBLE
                venueListAdapter.setItems(it)
            }
        }
    }

    /**
     * presenter is lateinit and is not assigned anywhere else in this class, so it has to be set
     * through this injection before any presenter call.
     */
    override fun createPresenter() {
        (activity.application as GoOrderApplication).applicationComponent.viewInjector.inject(this)
    }

    override fun isBackable(): Boolean {
        // Returns true in both cases. Without a logged-in account it logs out instead of
        // navigating back.
        if (presenter.ensureLoggedIn()) {
            navigateBack()
        }
        return true
    }

    override fun initView() {
        inflate(context, R.layout.venue_list, this)
        // Each tapped item is forwarded to selectOrganization.
        venueListAdapter = VenueAdapter {
            presenter.selectOrganization(it)
        }

        findViewById<RecyclerView>(ViewIds.venueItemList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = venueListAdapter
        }
    }
}
