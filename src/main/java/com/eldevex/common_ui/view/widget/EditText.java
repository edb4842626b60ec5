/*
 * Edit field that takes its typeface from layout attributes through TypefaceManager and ignores
 * key presses from devices whose name contains RFID. It also tells an optional listener when the
 * back key is released, before the input method handles it.
 */
package com.eldevex.common_ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.eldevex.common_ui.view.other.TypefaceManager;

import app.ids.StyleableAttrs;

public class EditText extends AppCompatEditText {

    /**
     * Null until set; onKeyPreIme skips the callback while it is null.
     */
    private OnKeyboardHideListener keyboardHideListener;

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(context, attrs);
    }

    private void applyFontAttributes(final Context context, final AttributeSet attrs) {
        if (!isInEditMode()) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.TextView, 0, 0);
            int fontTypePosition = ta.getInt(StyleableAttrs.TextView_fontType, 0);
            int fontNamePosition = ta.getInt(StyleableAttrs.TextView_fontName, -1);
            // An absent fontName (-1) gives null, so TypefaceManager uses its global default
            // family.
            TypefaceManager.FontName fontName = fontNamePosition != -1 ? TypefaceManager.FontName.values()[fontNamePosition] : null;
            TypefaceManager.FontType fontType = TypefaceManager.FontType.values()[fontTypePosition];
            ta.recycle();
            Typeface tf = TypefaceManager.getInstance().loadTypeface(context, fontType, fontName);
            setTypeface(tf);
        }
    }

    // Key presses coming from an RFID reader device are not handled by this view
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The name check is case-insensitive because the name is upper-cased first; a missing
        // device or name falls through to normal handling.
        if (event.getDevice() != null && event.getDevice().getName() != null &&
                event.getDevice().getName().toUpperCase().contains("RFID"))
            return false;
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back triggers the callback, so one press notifies once. Super is
        // still called, so the back key keeps its usual effect.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP && keyboardHideListener != null) {
            keyboardHideListener.onKeyboardHide();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardHideListener(EditText.OnKeyboardHideListener listener) {
        this.keyboardHideListener = listener;
    }

    public interface OnKeyboardHideListener {
        void onKeyboardHide();
    }
}
