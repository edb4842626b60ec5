/*
 * Static no-op bodies for TextWatcher callbacks, taking the watcher as thiz; both ignore their
 * arguments.
 */
package app.ui;

import android.text.Editable;

public final class TextWatchers {
    public static void afterTextChanged(EditTextWatcher thiz, Editable s) {
    }

    public static  void onTextChanged(EditTextWatcher thiz, CharSequence s, int start, int before, int count) {
    }
}
