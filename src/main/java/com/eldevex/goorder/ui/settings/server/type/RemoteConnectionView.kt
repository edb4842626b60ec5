/*
 * Dialog for choosing either a predefined server type with radio buttons or a custom server URL
 * with a switch, a scheme spinner and a host input. initView wires the listeners, onViewShown asks
 * the presenter to load the saved preferences, and updateView writes the view model back into the
 * widgets. The binding flag is true while widgets are set from code, so the listeners react only
 * to user changes.
 */
package com.eldevex.goorder.ui.settings.server.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseDialogView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.common_ui.view.widget.Switch
import com.eldevex.common_ui.view.widget.spinner.CustomSpinner
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.domain.model.auth.RemoteServerType

class RemoteConnectionView(baseActivity: ViewHostActivity,
                           tag: String) : BaseDialogView<RemoteConnectionViewModel, RemoteConnectionPresenter>(baseActivity, tag) {
    private lateinit var serverTypeAdapter : ArrayAdapter<String>
    private lateinit var keys : List<String>
    override lateinit var presenter: RemoteConnectionPresenter
    /**
     * Starts true, so check changes made before the first updateView finishes are ignored.
     */
    private var binding: Boolean = true

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean,
                                backFromAnotherView: Boolean) {

        super.onViewShown(viewRestored, newViewModel, backFromAnotherView)

        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)

        presenter.loadPreferences()
    }

    override fun initView() {
        super.initView()
        // Order matters: position 0 is https and position 1 is http. Both the save handler's
        // lookup and updateView's setSelection rely on this.
        keys = listOf("https://", "http://")

        findViewById<Button>(ViewIds.saveButton).setOnClickListener {
            if(findViewById<Switch>(ViewIds.defaultServer).isChecked) {
                val value = findViewById<EditText>(ViewIds.serverNameInput).text.toString()
                val fullServerValue = keys.get(findViewById<CustomSpinner>(ViewIds.serverTypeSpinner).selectedItemPosition) + value
                presenter.saveServerUrl(fullServerValue)
            }
            else {
                // If no radio button is checked, neither branch matches and nothing is saved.
                when (findViewById<RadioGroup>(ViewIds.serverTypeRadioGroup).checkedRadioButtonId) {
                    R.id.action_app_server -> presenter.saveServerType(RemoteServerType.APP)
                    R.id.action_demo_server -> presenter.saveServerType(RemoteServerType.DEMO)
                }
            }
        }

        findViewById<ImageView>(ViewIds.backButton).setOnClickListener { navigateBack() }

        serverTypeAdapter = ArrayAdapter(context, R.layout.splash_remote_conn_type_spinner_view, keys)
        serverTypeAdapter.setDropDownViewResource(R.layout.splash_remote_conn_type_spinner_view)

        findViewById<CustomSpinner>(ViewIds.serverTypeSpinner).let {
            it.adapter = serverTypeAdapter
            it.setSelection(0)
        }

        // When the user checks either radio button, the switch is unchecked; that change reaches
        // the presenter through the switch listener below.
        findViewById<RadioButton>(ViewIds.action_app_server).setOnCheckedChangeListener { _, _ ->
            if(!binding)
                findViewById<Switch>(ViewIds.defaultServer).isChecked = false
        }

        findViewById<RadioButton>(ViewIds.action_demo_server).setOnCheckedChangeListener { _, _ ->
            if(!binding)
                findViewById<Switch>(ViewIds.defaultServer).isChecked = false
        }

        findViewById<Switch>(ViewIds.defaultServer).setOnCheckedChangeListener { _, isChecked ->
            if(!binding)
                presenter.selectServerMode(isDefaultServer = isChecked, isDemo = false)
        }
    }

    override fun inflateView(parent: ViewGroup): View {
        return LayoutInflater.from(context)
                .inflate(R.layout.splash_remote_conn_setting_dialog, parent, false)
    }

    override fun updateView(vm: RemoteConnectionViewModel) {
        // close is cleared after navigating back, so a later emission of the same view model does
        // not navigate again.
        if(vm.close) {
            navigateBack()
            vm.close = false
        }

        showViewModelError(vm)

        // Every widget change between here and the reset at the end is programmatic, so the
        // listeners must ignore it.
        binding = true
        findViewById<EditText>(ViewIds.serverNameInput).setText(vm.remoteServerUrl)

        // A non-null type checks its radio button, turns the switch off and hides the URL input.
        // Otherwise the radio group is cleared, the switch is turned on, and the spinner shows the
        // stored scheme.
        if(vm.remoteServerType != null) {
            when (vm.remoteServerType) {
                RemoteServerType.APP -> findViewById<RadioButton>(ViewIds.action_app_server).isChecked = true
                RemoteServerType.DEMO -> findViewById<RadioButton>(ViewIds.action_demo_server).isChecked = true
                else -> {}
            }

            findViewById<Switch>(ViewIds.defaultServer).isChecked = false
            findViewById<LinearLayout>(ViewIds.serverNameContainer).visibility = View.INVISIBLE
        }
        else {
            findViewById<RadioGroup>(ViewIds.serverTypeRadioGroup).clearCheck()
            findViewById<Switch>(ViewIds.defaultServer).isChecked = true
            findViewById<CustomSpinner>(ViewIds.serverTypeSpinner).setSelection(if(vm.https) 0 else 1)
            findViewById<LinearLayout>(ViewIds.serverNameContainer).visibility = View.VISIBLE
        }

        binding = false
    }

    override fun createPresenter() {
        (activity.application as GoOrderApplication).applicationComponent.inject(this)
    }
}
