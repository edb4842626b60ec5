/*
 * Static helpers that hide, show or toggle the soft keyboard and estimate whether a hardware or
 * soft keyboard is present.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(final Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token stands in so the keyboard can still
        // be hidden.
        if (view == null) {
            final InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        } else {
            final InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isAnyHardKeyboardAvailable(final Context context) {
        // True only for a QWERTY hardware keyboard; a 12-key keyboard or none at all gives false.
        return context.getResources().getConfiguration().keyboard ==
                Configuration.KEYBOARD_QWERTY;
    }

    public static boolean isKeyboardVisible(final View view) {
        Rect r = new Rect();

        view.getWindowVisibleDisplayFrame(r);
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();

        // Treats a gap of more than 128 dp between the view's bottom and the visible frame's
        // bottom as the keyboard; at density 2.0 that is 256 px.
        return view.getBottom() - r.bottom > 128 * metrics.density;
    }

    public static void showKeyboard(final EditText text) {
        final InputMethodManager keyboard = (InputMethodManager)
                text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        text.requestFocus();
        keyboard.showSoftInput(text, InputMethodManager.SHOW_FORCED);
        // Moves the cursor to the end of any existing text.
        if (text.getText().length() > 0)
            text.setSelection(text.getText().length());
    }

    public static void toggleKeyboard(final EditText text) {
        final InputMethodManager keyboard = (InputMethodManager) text.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        // Focus is cleared after the toggle, so the field no longer holds input focus whichever
        // way the keyboard went.
        text.clearFocus();
    }
}
