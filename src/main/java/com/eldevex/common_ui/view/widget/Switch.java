/*
 * Switch that tints its thumb with a checked or an unchecked colour taken from attributes, tints
 * its track with a fixed colour, and takes its typeface from TypefaceManager. Every listener given
 * to setOnCheckedChangeListener is wrapped, so that listener and the thumb tint that comes with it
 * run only while the switch reports itself pressed. setChecked retints the thumb itself.
 */
package com.eldevex.common_ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.eldevex.common_ui.view.other.TypefaceManager;

import app.ids.ColorResources;
import app.ids.StyleableAttrs;

public class Switch extends android.widget.Switch {

	/**
	 * Thumb tints read by updateThumbColor, dispatchCheckedChange and setChecked, and set from
	 * attributes in applyStyle.
	 */
	private int uncheckedThumbColor;
	private int checkedThumbColor;

	public Switch(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		applyStyle(attrs);
		applyFontAttributes(context, attrs);
	}

	private void applyStyle(final AttributeSet attrs) {
		final TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.Switch, 0, 0);

		checkedThumbColor = ta.getColor(StyleableAttrs.Switch_colorDark, getResources().getColor(ColorResources.common_blue));
		uncheckedThumbColor = ta.getColor(StyleableAttrs.Switch_colorLight, Color.parseColor("#8c959c"));

		ta.recycle();

		final Drawable trackDrawable = getTrackDrawable();

		if (trackDrawable != null) {
			// MULTIPLY blends the fixed colour with the track's existing pixels instead of
			// replacing them.
			trackDrawable.setColorFilter(Color.parseColor("#c9cfd2"), PorterDuff.Mode.MULTIPLY);
		}

		// The framework then does not save or restore this view's checked state.
		setSaveEnabled(false);
	}

	private void applyFontAttributes(final Context context, final AttributeSet attrs) {
		// Without attributes, the REGULAR type of the global default family is used.
		if (attrs == null) {
			setTypeface(TypefaceManager.getInstance().loadTypeface(context, TypefaceManager.FontType.REGULAR, TypefaceManager.fontName));
		} else {
			final TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.TextView, 0, 0);
			final int fontNamePosition = ta.getInt(StyleableAttrs.TextView_fontName, -1);
			final int fontTypePosition = ta.getInt(StyleableAttrs.TextView_fontType, 0);
			TypefaceManager.FontName fontName = null;

			if (fontNamePosition != -1) {
				fontName = TypefaceManager.FontName.values()[fontNamePosition];
			}

			TypefaceManager.FontType fontType = TypefaceManager.FontType.values()[fontTypePosition];

			ta.recycle();

			final Typeface tf = TypefaceManager.getInstance().loadTypeface(context, fontType, fontName);
			setTypeface(tf);
		}
	}

	private void updateThumbColor() {
		if (isChecked()) {
			getThumbDrawable().setColorFilter(checkedThumbColor, PorterDuff.Mode.MULTIPLY);
		} else {
			getThumbDrawable().setColorFilter(uncheckedThumbColor, PorterDuff.Mode.MULTIPLY);
		}
	}

	private void dispatchCheckedChange(final OnCheckedChangeListener listener, final CompoundButton button, final boolean isChecked) {
		// Changes made while the switch is not pressed reach neither the tint below nor the
		// listener.
		if (!isPressed()) {
			return;
		}

		if (isChecked) {
			getThumbDrawable().setColorFilter(checkedThumbColor, PorterDuff.Mode.MULTIPLY);
		} else {
			getThumbDrawable().setColorFilter(uncheckedThumbColor, PorterDuff.Mode.MULTIPLY);
		}

		if (listener != null) {
			listener.onCheckedChanged(button, isChecked);
		}
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);

		// Make sure color of thumb is correct
		if (checked == isChecked()) {
			if (getThumbDrawable() == null) {
				// If the thumb drawable does not exist yet, the tint is posted, and
				// updateThumbColor then reads the state that is current at that later time.
				post(this::updateThumbColor);
			} else if (isChecked()) {
				getThumbDrawable().setColorFilter(checkedThumbColor, PorterDuff.Mode.MULTIPLY);
			} else {
				getThumbDrawable().setColorFilter(uncheckedThumbColor, PorterDuff.Mode.MULTIPLY);
			}
		}
	}

	@Override
	public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
		// A null listener still installs the wrapper, which checks for null before calling it.
		super.setOnCheckedChangeListener(((button, isChecked) -> dispatchCheckedChange(listener, button, isChecked)));
	}
}
