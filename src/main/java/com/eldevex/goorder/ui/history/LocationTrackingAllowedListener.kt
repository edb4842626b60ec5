/*
 * No-op checked listener that SettingsView installs on the location switch while it restores the
 * switch's checked state.
 */
package com.eldevex.goorder.ui.history

import android.widget.CompoundButton

internal object LocationTrackingAllowedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // DO NOTHING
    }
}
