/*
 * Base selection listener whose onNothingSelected does nothing, so subclasses need only implement
 * onItemSelected.
 */
package app.ui.listener;

import android.widget.AdapterView;

public abstract class ItemSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
