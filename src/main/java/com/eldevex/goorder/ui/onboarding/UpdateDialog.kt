/*
 * Shows an update screen that lists the available production and test versions and starts the
 * chosen install. Each time the screen is shown it tints the status bar and asks the presenter to
 * load versions; the presenter fills UpdateViewModel and updateView redraws from it. The install
 * buttons go through the presenter, which sets startUpdate, and updateView consumes that flag once
 * to pass the URL to the launcher app, a browser or the store.
 */
package com.eldevex.goorder.ui.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseViewImpl
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.common_ui.view.widget.ProgressBar
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.accountComponent

class UpdateDialog(baseActivity: ViewHostActivity, tag: String?) : BaseViewImpl<UpdateViewModel, UpdatePresenter>(baseActivity, tag) {

    /**
     * Assigned by the component injection in createPresenter; it must not be used before that
     * call.
     */
    override lateinit var presenter: UpdatePresenter

    /**
     * Versions are reloaded each time the view is shown, including when it is restored or the user
     * returns to it.
     */
    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        super.onViewShown(viewRestored, newViewModel, backFromAnotherView)
        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)

        presenter.loadVersions()
    }

    /**
     * The progress bar follows inProgress. The version sections are redrawn only after loading
     * ends, so the previous content stays visible while a load is running.
     */
    @SuppressLint("SetTextI18n")
    override fun updateView(vm: UpdateViewModel) {
        showViewModelError(vm)
        findViewById<ProgressBar>(ViewIds.progressView)?.setVisibility(vm.inProgress)
        if (!vm.inProgress) {
            val prodVersion = vm.prodVersion
            // A null production version hides its container and shows the no-new-version label
            // instead; the test section below follows the same rule.
            if (prodVersion != null) {
                val newVersionContainer = findViewById<LinearLayout>(ViewIds.newVersionContainer)
                newVersionContainer.visibility = View.VISIBLE
                val newVersionLabel = findViewById<TextView>(ViewIds.newVersionLabel)
                newVersionLabel.text = "Dostępna wersja ${prodVersion.name}"

                val lackOfNewVersionLabel = findViewById<TextView>(ViewIds.lackOfNewVersionLabel)
                lackOfNewVersionLabel.visibility = View.GONE
            } else {
                val newVersionContainer = findViewById<LinearLayout>(ViewIds.newVersionContainer)
                newVersionContainer.visibility = View.GONE
                val lackOfNewVersionLabel = findViewById<TextView>(ViewIds.lackOfNewVersionLabel)
                lackOfNewVersionLabel.visibility = View.VISIBLE
            }

            val testVersion = vm.testVersion
            if (testVersion != null) {
                val testVersionContainer = findViewById<LinearLayout>(ViewIds.testVersionContainer)
                testVersionContainer.visibility = View.VISIBLE
                val lackOfTestVersionLabel = findViewById<TextView>(ViewIds.lackOfTestVersionLabel)
                lackOfTestVersionLabel.visibility = View.GONE
                val newVersionLabel = findViewById<TextView>(ViewIds.testVersionLabel)
                newVersionLabel.text = "Dostępna wersja ${testVersion.name}"
            } else {

                val testVersionContainer = findViewById<LinearLayout>(ViewIds.testVersionContainer)
                testVersionContainer.visibility = View.GONE

                val lackOfTestVersionLabel = findViewById<TextView>(ViewIds.lackOfTestVersionLabel)
                lackOfTestVersionLabel.visibility = View.VISIBLE
            }
        }
        // The flag is cleared before installing so that a later updateView with the same model
        // does not launch the install again.
        if (vm.startUpdate) {
            vm.startUpdate = false
            // urlToInstall can be null here, and installUpdate then opens the store page.
            installUpdate(vm.urlToInstall)
        }
    }

    /**
     * Throws DaggerComponentNotReadyException when the account component has not been created yet.
     */
    override fun createPresenter() {
        accountComponent().inject(this)
    }

    /**
     * Back is always handled here by navigating back, and true reports it as consumed.
     */
    override fun isBackable(): Boolean {
        navigateBack()
        return true
    }

    /**
     * Each button is wired only after the layout is inflated into this view, because findViewById
     * needs the inflated children.
     */
    override fun initView() {
        LayoutInflater.from(context).inflate(R.layout.update_dialog, this)
        findViewById<Button>(ViewIds.installNewVersionButton).setOnClickListener { presenter.installNewVersion() }
        findViewById<Button>(ViewIds.installTestVersionButton).setOnClickListener { presenter.installTestVersion() }
        findViewById<ImageView>(ViewIds.backButton).setOnClickListener { navigateBack() }
    }

    /**
     * With a URL it prefers the launcher app and falls back to a browser. Without one it opens the
     * store listing. An error message is shown when no app can handle the intent.
     */
    private fun installUpdate(newVersionUrl:String?) {
        if(newVersionUrl != null) {
            // Update through the launcher when it is installed, otherwise open the URL in a browser
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line means the launcher is installed.
                activity.packageManager.getPackageInfo("com.eldevex.launcher", 0)
                activity.launchLauncherUpdate(newVersionUrl)

            } catch (e: PackageManager.NameNotFoundException) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(newVersionUrl))
                // resolveActivity returning null means no installed app handles the view intent,
                // so starting it would fail.
                if (browserIntent.resolveActivity(activity.packageManager) == null) {
                    activity.showErrorMessage(activity.getString(R.string.label_install_browser))
                } else
                    activity.startActivity(browserIntent)
            }
        } else {
            // No download URL: open the store page instead
            val uri = Uri.parse("market://details?id=" + "com.eldevex.goorder")
            val googlePlayIntent = Intent(Intent.ACTION_VIEW, uri)
            // The same check applies to the store link: with no app able to open it, the user is
            // asked to install the store application.
            if (googlePlayIntent.resolveActivity(activity.packageManager) == null) {
                activity.showErrorMessage(activity.getString(R.string.label_install_google_play_application))
            } else
                activity.startActivity(googlePlayIntent)
        }
    }
}
