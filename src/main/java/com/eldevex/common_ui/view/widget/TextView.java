/*
 * TextView that sets its typeface through TypefaceManager, from layout attributes or, when built
 * in code, from the REGULAR type of the global default family. It also reports a RelativeLayout
 * parent's pressed state as its own, and offers bold and strike-through toggles.
 */
package com.eldevex.common_ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.eldevex.common_ui.view.other.TypefaceManager;

import app.ids.StyleableAttrs;

public class TextView extends android.widget.TextView {

    public TextView(final Context context) {
        super(context);
        applyFontAttributes(context, null);
    }

    public TextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(context, attrs);
    }

    private void applyFontAttributes(final Context context, final AttributeSet attrs) {
        // Layout previews keep the default typeface.
        if (isInEditMode()) return;

        if (attrs == null) {
            Typeface tf = TypefaceManager.getInstance().loadTypeface(context, TypefaceManager.FontType.REGULAR, TypefaceManager.fontName);
            setTypeface(tf);
        } else {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.TextView, 0, 0);
            int fontNamePosition = ta.getInt(StyleableAttrs.TextView_fontName, -1);
            int fontTypePosition = ta.getInt(StyleableAttrs.TextView_fontType, 0);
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

    @Override
    public boolean isPressed() {
        // Any caller of isPressed() sees the parent's pressed state when the parent is a
        // RelativeLayout, and the view's own state otherwise.
        if (getParent() instanceof RelativeLayout) {
            return ((RelativeLayout) getParent()).isPressed();
        } else {
            return super.isPressed();
        }
    }

    public void setBold(boolean bold) {
        // Uses the global default family, so a view whose layout set fontName switches to that
        // family.
        if (bold) {
            setTypeface(TypefaceManager.getInstance().getTypeface(getContext(), TypefaceManager.FontType.BOLD));
        } else {
            setTypeface(TypefaceManager.getInstance().getTypeface(getContext(), TypefaceManager.FontType.REGULAR));
        }
    }

    public void setStrikeThrough(boolean strikeThrough) {

        // OR sets the strike-through bit and AND with its complement clears it, leaving the other
        // paint flags unchanged.
        if (strikeThrough)
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        else
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
