/*
 * Renders the settings screen. initView inflates the layout and wires taps to the presenter or to
 * other views. onViewShown colours the status bar, asks the presenter to refresh, and shows or
 * hides the battery button. updateView redraws from each emitted view model. The phone and
 * location sections appear only when the view model allows them, and their switches are enabled
 * only with the needed permissions. Before setting a switch's checked state, the view swaps in a
 * no-op listener and then attaches the presenter callback, so a programmatic update never writes
 * the preference or publishes an event.
 */
package com.eldevex.goorder.ui.history

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.goorder.ui.common.core.BatteryHelper
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseListView
import com.eldevex.common_ui.view.widget.Switch
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.accountComponent
import com.eldevex.goorder.ui.login2.SupportView
import com.eldevex.goorder.ui.onboarding.UpdateDialog
import com.eldevex.goorder.ui.settings.sync.VenueListView
import javax.inject.Inject

class SettingsView(baseActivity: ViewHostActivity, tag: String) : BaseListView<SettingsViewModel, SettingsPresenter>(baseActivity, tag) {

    /**
     * Filled by accountComponent().inject in createPresenter; because it is lateinit, reading it
     * before that throws.
     */
    @Inject
    override lateinit var presenter: SettingsPresenter

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        super.onViewShown(viewRestored, newViewModel, backFromAnotherView)
        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(context, R.color.background_gray)
        // refreshState emits the rebuilt view model, which drives updateView, so every showing
        // redraws from fresh state.
        presenter.refreshState(activity)
        // The battery button stays visible only while the app is not exempt from battery
        // optimization.
        if (BatteryHelper.isIgnoringBatteryOptimizations(context)){
            findViewById<TextView>(ViewIds.showBatteryManagerButton).visibility = View.GONE
        }else {
            findViewById<TextView>(ViewIds.showBatteryManagerButton).visibility = View.VISIBLE
        }
    }

    override fun updateView(vm: SettingsViewModel) {
        showViewModelError(vm)
        if (vm.showLoginView) {
            // Cleared before restarting, so a later emit of the same view model cannot trigger a
            // second restart.
            vm.showLoginView = false
            restartAtLogin()
        }

        if (vm.showPhoneTracking) {
            findViewById<LinearLayout>(ViewIds.phoneTrackingContainer).visibility = View.VISIBLE

            // In the phone section both the label and the switch's enabled state depend only on
            // the call permission.
            findViewById<TextView>(ViewIds.phoneTrackingLackPermissionLabel).visibility =
                if (vm.hasPhoneTrackingPermissions) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            findViewById<Switch>(ViewIds.phoneTrackingSwitch).isEnabled=vm.hasPhoneTrackingPermissions
            if (vm.hasPhoneTrackingPermissions) {
                // Swap in a no-op listener so restoring the checked state does not reach the presenter
                findViewById<Switch>(ViewIds.phoneTrackingSwitch)
                    .setOnCheckedChangeListener(PhoneTrackingAllowedListener)

                findViewById<Switch>(ViewIds.phoneTrackingSwitch).isChecked =
                    vm.isPhoneTrackingEnable

                // Attached only after isChecked is set, so from here on only user toggles reach
                // setPhoneTracking. Each toggle emits again, this branch runs again, and the
                // listener is replaced the same way.
                findViewById<Switch>(ViewIds.phoneTrackingSwitch).setOnCheckedChangeListener { _, checked ->
                    presenter.setPhoneTracking(checked)
                }

                findViewById<FrameLayout>(ViewIds.phoneTrackingLackOfPermissionContainer).visibility =
                    View.GONE
            } else {
                // Without permission the switch is forced off under a listener that ignores the
                // change, so the stored preference is left as it was.
                findViewById<Switch>(ViewIds.phoneTrackingSwitch)
                    .setOnCheckedChangeListener(PhoneTrackingBlockedListener)

                findViewById<Switch>(ViewIds.phoneTrackingSwitch).isChecked = false

                findViewById<FrameLayout>(ViewIds.phoneTrackingLackOfPermissionContainer).visibility =
                    View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(ViewIds.phoneTrackingContainer).visibility = View.GONE
        }

        if (vm.showLocationTracking) {
            findViewById<LinearLayout>(ViewIds.locationTrackingContainer).visibility = View.VISIBLE

            // Location needs both the foreground and the background grant. This same label is
            // reused further down for the pending-position text and for the reason text.
            findViewById<TextView>(ViewIds.locationTrackingLackPermissionLabel).visibility =
                if (vm.hasLocationPermissions && vm.hasBackgroundLocationPermissions) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            findViewById<Switch>(ViewIds.locationTrackingSwitch).isEnabled =
                vm.hasLocationPermissions && vm.hasBackgroundLocationPermissions

            // The switch is usable only with both grants and the provider on. With both grants but
            // the provider off, the switch stays enabled yet is forced unchecked under the blocked
            // listener, so toggling it does nothing.
            if (vm.hasLocationPermissions && vm.hasBackgroundLocationPermissions && vm.isLocationEnable) {
                // Swap in a no-op listener so restoring the checked state does not reach the presenter
                findViewById<Switch>(ViewIds.locationTrackingSwitch)
                    .setOnCheckedChangeListener(LocationTrackingAllowedListener)

                findViewById<Switch>(ViewIds.locationTrackingSwitch).isChecked =
                    vm.isLocationTrackingEnable

                findViewById<Switch>(ViewIds.locationTrackingSwitch).setOnCheckedChangeListener { _, checked ->
                    presenter.setLocationTracking(checked)
                }

                findViewById<FrameLayout>(ViewIds.locationTrackingLackPermissionContainer).visibility =
                    View.GONE

                // While tracking is on but no current position exists yet, the label shows the
                // pending-position text. It is hidden once a position arrives or when tracking is
                // off.
                if (vm.isLocationTrackingEnable) {
                    if (vm.isLocationEstablished) {
                        findViewById<TextView>(ViewIds.locationTrackingLackPermissionLabel).visibility =
                            View.GONE
                    } else {
                        findViewById<TextView>(ViewIds.locationTrackingLackPermissionLabel).visibility =
                            View.VISIBLE
                        findViewById<TextView>(ViewIds.locationTrackingLackPermissionLabel).text =
                            "Lokalizacja w trakcie ustalania..."
                    }
                } else {
                    findViewById<TextView>(ViewIds.locationTrackingLackPermissionLabel).visibility =
                        View.GONE
                }
            } else {
                // This overrides the permission-based visibility set above, so the label also
                // shows when only the provider is off.
                findViewById<TextView>(ViewIds.locationTrackingLackPermissionLabel).visibility =
                    View.VISIBLE

                findViewById<Switch>(ViewIds.locationTrackingSwitch)
                    .setOnCheckedChangeListener(LocationTrackingBlockedListener)

                findViewById<Switch>(ViewIds.locationTrackingSwitch).isChecked = false

                findViewById<FrameLayout>(ViewIds.locationTrackingLackPermissionContainer).visibility =
                    View.VISIBLE

                // A disabled provider takes priority over missing permissions: with both
                // conditions true, the label reports that location is off.
                if (!vm.isLocationEnable) {
                    findViewById<TextView>(ViewIds.locationTrackingLackPermissionLabel).text =
                        "Lokalizacja jest wyłączona"
                } else {
                    findViewById<TextView>(ViewIds.locationTrackingLackPermissionLabel).text =
                        "Brak uprawnień, funkcja niedostępna"
                }
            }
        } else {
            findViewById<LinearLayout>(ViewIds.locationTrackingContainer).visibility = View.GONE
        }

        // The account labels are written again on every update from the view model's account data.
        findViewById<TextView>(ViewIds.placeNameLabel).text = vm.accountData.organization.name
        findViewById<TextView>(ViewIds.userRoleLabel).text = vm.userRole
        findViewById<TextView>(ViewIds.accountNameLabel).text = vm.accountData.userName

        // The warning icon mirrors updateWaiting, which refreshState sets whenever a production
        // version is returned.
        findViewById<ImageView>(ViewIds.updateWarningIcon).visibility =
            if (vm.updateWaiting) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun createPresenter() {
        accountComponent().inject(this)
    }

    override fun initView() {
        // Every lookup below searches this inflated layout, so inflation has to come first.
        FrameLayout.inflate(context, R.layout.settings_view, this)

        findViewById<RelativeLayout>(ViewIds.logoutButton).setOnClickListener {
            presenter.logout()
        }

        findViewById<LinearLayout>(ViewIds.placeContainer).setOnClickListener {
            displayView(VenueListView::class)
        }

        // The update entry is offered only for the internal and debug build types
        if ("internalRelease" == "internalRelease" || "internalRelease" == "debug") {
            findViewById<LinearLayout>(ViewIds.updateContainer).setOnClickListener {
                displayView(UpdateDialog::class)
            }

            findViewById<LinearLayout>(ViewIds.updateContainer).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(ViewIds.updateContainer).visibility = View.GONE
        }

        // Tapping asks for call permissions; the result only shows once refreshState runs again.
        findViewById<FrameLayout>(ViewIds.phoneTrackingLackOfPermissionContainer).setOnClickListener {
            presenter.requestPhoneTrackingPermissions(activity)
        }

        // Each tap advances one step of the chain in requestLocationPermissions, so full access
        // can take up to three taps.
        findViewById<FrameLayout>(ViewIds.locationTrackingLackPermissionContainer).setOnClickListener {
            presenter.requestLocationPermissions(activity)
        }


        findViewById<LinearLayout>(ViewIds.supportCenterContainer).setOnClickListener {
            displayView(SupportView::class)
        }

        findViewById<TextView>(ViewIds.showBatteryManagerButton).setOnClickListener {
            // The battery optimization settings action exists only from Android M onward; on older
            // versions the tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent()
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                activity.startActivity(intent)
            }
        }

    }
}
