/*
 * Button whose typeface comes from the fontType and fontName layout attributes via
 * TypefaceManager, and which reports every key release as handled.
 */
package com.eldevex.common_ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.eldevex.common_ui.view.other.TypefaceManager;

import app.ids.StyleableAttrs;

public class Button extends AppCompatButton {
    public Button(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(context, attrs);
    }

    void applyFontAttributes(final Context context, final AttributeSet attrs) {
        if (!isInEditMode()) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.TextView, 0, 0);
            int fontTypePosition = ta.getInt(StyleableAttrs.TextView_fontType, 0);
            // -1 marks an absent fontName, which becomes null so TypefaceManager falls back to its
            // global default family; an absent fontType gives ordinal 0, which is REGULAR.
            int fontNamePosition = ta.getInt(StyleableAttrs.TextView_fontName, -1);
            TypefaceManager.FontName fontName = null;
            if (fontNamePosition != -1) {
                fontName = TypefaceManager.FontName.values()[fontNamePosition];
            }
            TypefaceManager.FontType fontType = TypefaceManager.FontType.values()[fontTypePosition];
            ta.recycle();
            Typeface tf = TypefaceManager.getInstance().loadTypeface(context, fontType, fontName);
            setTypeface(tf);
        }
    }

    /**
     * Returns true without calling super, so the inherited key-up handling never runs for this
     * button.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }
}
