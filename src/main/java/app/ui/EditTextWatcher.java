/*
 * Marker interface: a TextWatcher with no added methods.
 */
package app.ui;

import android.text.TextWatcher;

public interface EditTextWatcher extends TextWatcher {
}
