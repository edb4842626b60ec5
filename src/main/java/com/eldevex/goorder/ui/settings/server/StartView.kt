/*
 * Shows the startup splash screen and turns the startup view model into one of four outcomes: the
 * version label plus a progress message, an error, or a hand-off to the main activity's initial
 * screen. The presenter is injected in createPresenter, and startup is triggered from onViewShown.
 * Every emitted view model comes back through updateView.
 */
package com.eldevex.goorder.ui.settings.server

import androidx.core.content.ContextCompat
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.ProgressBar
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.domain.model.other.SyncResult
import com.eldevex.goorder.ui.MainActivity

class StartView(baseActivity: ViewHostActivity, tag: String) : BaseView<StartViewModel, StartPresenter>(baseActivity, tag) {
    override lateinit var presenter: StartPresenter

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean,
                        backFromAnotherView: Boolean) {

        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(context, R.color.background_gray)

        // A restored view keeps its existing view model, so startup is requested only on a fresh
        // show. The presenter also ignores the call while a run is in progress.
        if (!viewRestored) {
            presenter.startApplication()
        }
    }

    override fun updateView(vm: StartViewModel) {
        findViewById<TextView>(ViewIds.versionLabel).text = vm.versionName

        // An error is handled before a finished start. Both branches reset the view model and
        // return, so no progress message is shown for that emission.
        when {
            vm.error != null -> {
                showViewModelError(vm)
                hideLoading()
                vm.reset()

                return
            }
            vm.applicationStarted -> {
                (activity as MainActivity).openInitialScreen()
                vm.reset()
                return
            }
        }

        // Each sync stage maps to its own message, and a Syncing stage appends its scope after a
        // space. A Failed stage goes to the error handler instead, and a null progress shows
        // nothing.
        when(val progress = vm.progress) {
            is SyncResult.Pending -> findViewById<ProgressBar>(ViewIds.progressView).show(getFormattedString(R.string.starting_application))
            is SyncResult.Completed ->  findViewById<ProgressBar>(ViewIds.progressView).show(getFormattedString(R.string.starting_sync_service))
            is SyncResult.Started -> findViewById<ProgressBar>(ViewIds.progressView).show(getFormattedString(R.string.syncing_data))
            is SyncResult.Syncing -> findViewById<ProgressBar>(ViewIds.progressView).show(getFormattedString(R.string.syncing_scope) + " " + progress.scope)
            is SyncResult.Failed -> {
                handleError(progress.exception)
            }
        }
    }

    override fun createPresenter() {
        val uiComponent = (activity.application as GoOrderApplication).accountComponent

        // Without an account component no presenter is injected; only the loading indicator is
        // hidden.
        if(uiComponent != null)
            uiComponent.inject(this)
        else
            hideLoading()
    }

    override fun initView() {
        inflate(context, R.layout.splash_start, this@StartView)
    }
}
