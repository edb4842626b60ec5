package com.eldevex.goorder.ui.login

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import app.ui.KeyboardUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eldevex.common.exception.WrongAccountDataException
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.common_ui.view.widget.ProgressBar
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.domain.exception.LoginEmptyException
import com.eldevex.goorder.domain.exception.PasswordEmptyException
import com.eldevex.goorder.ui.settings.server.StartView
import com.eldevex.goorder.ui.settings.server.type.RemoteConnectionView
import com.eldevex.goorder.ui.settings.sync.VenueListView
import com.eldevex.goorder.ui.onboarding.UpdateDialog

/**
 * Draws the login screen and turns LoginViewModel flags into navigation, field errors and progress
 * display. The first time the view is shown, it asks the presenter to check for an existing
 * account. The submit button clears field errors and sends the typed credentials to the presenter,
 * and the settings button opens a popup menu. Each updateView pass handles, in this order: a
 * dependency-refresh request, which swaps the presenter and returns; an application start, which
 * opens StartView and returns; a pending error; and then the progress or venue-selection state.
 */
class LoginView(
    baseActivity: ViewHostActivity,
    tag: String
) : BaseView<LoginViewModel, LoginPresenter>(baseActivity, tag), PopupMenu.OnMenuItemClickListener {
    override lateinit var presenter: LoginPresenter

    /**
     * Picks one message by priority: logging in, then venue selection, then account check, then
     * database deletion. If none of these is set, it returns null.
     */
    private fun getProgressMessage(vm: LoginViewModel): String? = when {
        vm.loggingIn -> getFormattedString(R.string.logging_in)
        vm.selectingVenue -> getFormattedString(R.string.selecting_venue)
        vm.checkingAccount -> getFormattedString(R.string.starting_application)
        vm.deletingDatabases -> getFormattedString(R.string.deleting_databases)
        else -> null
    }

    private fun showSettingsMenu() {
        // The popup is anchored to the settings button, and this view handles its item clicks in
        // onMenuItemClick.
        val menu = PopupMenu(activity, findViewById(ViewIds.settingButton))
        menu.setOnMenuItemClickListener(this)
        menu.menuInflater.inflate(R.menu.splash_menu, menu.menu)
        menu.show()
    }

    private fun openRemoteServerOptions() {
        displayView(RemoteConnectionView::class, backable = true)
        // Raising the refresh flag makes the next updateView rebuild the application dependencies
        // and create the presenter again.
        presenter.requestDependencyRefresh()
    }

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_gray)
        // The account check starts only when the view is not being restored.
        if (!viewRestored)
            presenter.checkAccountExists()
    }

    override fun updateView(vm: LoginViewModel) {
        if (vm.refreshDependency) {
            // The flag is cleared before the rebuild so that a later update does not run the
            // rebuild again.
            vm.refreshDependency = false
            (activity.application as GoOrderApplication).refreshDependencies()
            // destroy current presenter
            presenter.destroy()
            // retrieve new presenter from dependencies
            createPresenter()

            // Any open UpdateDialog views are destroyed before this view is attached to the new
            // presenter.
            activity.destroyViewsOfClass(UpdateDialog::class)

            // attach this view to the new presenter
            presenter.attachView(this)
            // Returning skips rendering the rest of this view model after the presenter swap.
            return
        }

        when {
            vm.applicationStarted -> {
                findViewById<TextInputEditText>(ViewIds.loginInput).setText(null)
                findViewById<TextInputEditText>(ViewIds.passwordInput).setText(null)
                displayView(StartView::class, backable = false)
                // The fields are emptied before leaving the screen. reset clears the start flag so
                // that a later update does not open StartView again.
                vm.reset()
                // return to avoid updating the view
                return
            }
            vm.error != null -> {
                // Wrong-password errors and empty-field errors appear on the matching input field.
                // Any other error goes to the generic error display.
                when (vm.error) {
                    is WrongAccountDataException -> findViewById<TextInputLayout>(ViewIds.passwordInputLayout)
                        .setError(
                            getFormattedString(
                                R.string.wrong_password
                            )
                        )
                    is LoginEmptyException -> findViewById<TextInputLayout>(ViewIds.loginInputLayout)
                        .setError(
                            getFormattedString(
                                R.string.login_empty
                            )
                        )
                    is PasswordEmptyException -> findViewById<TextInputLayout>(ViewIds.passwordInputLayout)
                        .setError(
                            getFormattedString(
                                R.string.password_empty
                            )
                        )
                    else -> showViewModelError(vm)
                }
                // Clearing the error means it is shown once, not on every later update.
                vm.error = null
            }
        }

        findViewById<TextView>(ViewIds.versionLabel).setText(vm.versionName)

        when {
            // While logging in, only the progress message is updated, and the login form keeps its
            // current visibility.
            vm.loggingIn -> {
                findViewById<ProgressBar>(ViewIds.progressView).show(getProgressMessage(vm))
            }
            vm.selectingVenue -> {
                // The flag is reset before opening VenueListView, so the list opens once for each
                // selection request.
                vm.selectingVenue = false
                findViewById<TextInputEditText>(ViewIds.loginInput).setText(null)
                findViewById<TextInputEditText>(ViewIds.passwordInput).setText(null)
                displayView(VenueListView::class)
            }
            else -> {
                // loggingIn is false in this branch, so isInProgress reflects only the account
                // check or database deletion. During either, the form and settings button are
                // hidden behind the progress view.
                val isInProgress = vm.isInProgress()
                findViewById<ProgressBar>(ViewIds.progressView).setVisibility(isInProgress)
                if (isInProgress) {
                    findViewById<LinearLayout>(ViewIds.loginContainer).setVisibility(View.GONE)
                    findViewById<ImageButton>(ViewIds.settingButton).setVisibility(View.GONE)
                    findViewById<ProgressBar>(ViewIds.progressView).show(getProgressMessage(vm))
                } else {
                    findViewById<LinearLayout>(ViewIds.loginContainer).setVisibility(View.VISIBLE)
                    findViewById<ImageButton>(ViewIds.settingButton).setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_remote_server_options -> openRemoteServerOptions()
            R.id.action_close_app -> activity.finish()
        }
        // Every item counts as handled, including item ids not listed above.
        return true
    }

    /**
     * Injection from the application component fills the presenter. updateView calls this again
     * after the dependencies are refreshed.
     */
    override fun createPresenter() {
        ((activity.application) as GoOrderApplication).applicationComponent.viewInjector.inject(this)
    }

    override fun initView() {
        FrameLayout.inflate(context, R.layout.splash_view, this)
        findViewById<Button>(ViewIds.submitButton).setOnClickListener {
            // Errors from the previous attempt are cleared, so only errors from this attempt stay
            // visible.
            findViewById<TextInputLayout>(ViewIds.loginInputLayout).error = null
            findViewById<TextInputLayout>(ViewIds.passwordInputLayout).error = null
            presenter.login(
                findViewById<TextInputEditText>(ViewIds.loginInput).text.toString(),
                findViewById<TextInputEditText>(ViewIds.passwordInput).text.toString()
            )
            KeyboardUtils.hideKeyboard(activity)
        }
        findViewById<ImageButton>(ViewIds.settingButton).setOnClickListener { showSettingsMenu() }
    }
}
