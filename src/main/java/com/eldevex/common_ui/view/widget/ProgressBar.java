/*
 * Loading overlay built as a LinearLayout that holds an indeterminate spinner and a message
 * TextView, both created in code from the ProgressBar styleable attributes. init reads every
 * attribute first and recycles the TypedArray. It then sizes and colours the spinner, styles the
 * message, and adds the spinner before the message, so the spinner sits on top or to the left.
 * show and hide toggle the whole layout, and updateMessage hides the message view whenever the
 * text is empty.
 */
package com.eldevex.common_ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.eldevex.common.utils.StringUtils;

import app.ids.ColorResources;
import app.ids.DimenRes;
import app.ids.StyleableAttrs;
import app.ui.ColorUtils;

public class ProgressBar extends LinearLayout {

	/****************************************************************************/
	// UI Widgets
	/****************************************************************************/

	private android.widget.ProgressBar progressBar;
	/**
	 * Uses this package's TextView, so the message gets the REGULAR type of the TypefaceManager
	 * default family.
	 */
	private TextView messageView;

	/****************************************************************************/
	// Variables
	/****************************************************************************/
	private String message;

	/****************************************************************************/
	// Constructors
	/****************************************************************************/

	public ProgressBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	/****************************************************************************/
	// UI Control
	/****************************************************************************/

	/**
	 * Displays or hides message view (depending whether message is empty)
	 *
	 * @param message message to display
	 */
	private void updateMessage(final String message) {
		// The field is kept in sync, but getMessage reads the text back from messageView instead.
		this.message = message;

		if (StringUtils.isEmpty(message)) {
			// Text is still set on the empty branch, so an old message does not linger in the
			// hidden view.
			messageView.setText(message);
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setText(message);
			messageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Initialize view
	 */
	private void init(final AttributeSet attrs, final int defStyle) {
		// The layout itself never takes focus, in touch mode or otherwise.
		setFocusable(false);
		setFocusableInTouchMode(false);

		TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.ProgressBar, defStyle, 0);

		// Load attributes
		final int progressColor = ta.getColor(StyleableAttrs.ProgressBar_loadingColor, Color.WHITE);
		final int messageColor = ta.getColor(StyleableAttrs.ProgressBar_messageColor, Color.WHITE);
		message = ta.getString(StyleableAttrs.ProgressBar_message);
		final boolean drawShadowBackground = ta.getBoolean(StyleableAttrs.ProgressBar_shadowBackground, true);
		final boolean matchParentHeight = ta.getBoolean(StyleableAttrs.ProgressBar_matchParentHeight, false);
		// TypedArray dimensions come back in pixels, hence COMPLEX_UNIT_PX when the size is
		// applied below.
		final float messageSize = ta.getDimension(StyleableAttrs.ProgressBar_messageSize, getResources().getDimension(DimenRes.text_size_14sp));
		final float progressSize = ta.getDimension(StyleableAttrs.ProgressBar_progressSize, -1f);
		final boolean horizontalOrientation = ta.getBoolean(StyleableAttrs.ProgressBar_horizontalOrientation, false);

		ta.recycle();

		// Create progress bar
		progressBar = new android.widget.ProgressBar(getContext());
		LayoutParams progressBarLayoutParams;

		// -1 marks progressSize as unset. An explicit size wins, so 48px gives a 48x48 spinner.
		// Otherwise matchParentHeight stretches the spinner to the layout height with zero minimum
		// height, and failing both, the progress_bar_size dimension is used for both sides.
		if (progressSize != -1f) {
			progressBarLayoutParams = new LayoutParams((int) progressSize, (int) progressSize);
		} else if (matchParentHeight) {
			progressBarLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			progressBar.setMinimumHeight(0);
		} else {
			progressBarLayoutParams = new LayoutParams(getResources().getDimensionPixelSize(DimenRes.progress_bar_size), getResources().getDimensionPixelSize(DimenRes.progress_bar_size));
		}

		progressBar.setLayoutParams(progressBarLayoutParams);
		// Must come after progressBar is created, because setProgressColor reads its indeterminate
		// drawable.
		setProgressColor(progressColor);
		progressBar.setIndeterminate(true);

		// Create text view
		messageView = new TextView(getContext());
		LayoutParams messageViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		messageView.setLayoutParams(messageViewLayoutParams);
		messageView.setGravity(Gravity.CENTER);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageSize);
		messageView.setTextColor(messageColor);

		// Show shadow background if enabled
		if (drawShadowBackground) {
			setBackgroundColor(ColorUtils.getColor(getContext(), ColorResources.progress_bar_shadow));
		}

		setGravity(Gravity.CENTER);

		if (horizontalOrientation) {
			setOrientation(LinearLayout.HORIZONTAL);
			// In a row the message sits right of the spinner, so left padding separates them.
			int spaceBetweenMessageAndProgressBar = getResources().getDimensionPixelSize(DimenRes.space_10dp);
			messageView.setPadding(spaceBetweenMessageAndProgressBar, 0, 0, 0);
		} else {
			setOrientation(LinearLayout.VERTICAL);
		}

		addView(progressBar);
		addView(messageView);

		// A clickable layout consumes touches, so taps on the overlay do not reach views
		// underneath.
		setClickable(true);

		// Applies the message from the attributes, hiding the message view if it is empty.
		updateMessage(message);
	}

	/****************************************************************************/
	// Public methods
	/****************************************************************************/

	/**
	 * Hide progress bar
	 */
	public void hide() {
		// Uses GONE, so the hidden overlay takes no layout space.
		setVisibility(GONE);
	}

	/**
	 * Show progress bar with loading message
	 */
	public void show(final String message) {
		// The message is updated before the layout becomes visible, so old text is never shown.
		updateMessage(message);
		setVisibility(VISIBLE);
	}

	/**
	 * @return message show in message view
	 */
	public String getMessage() {
		return messageView.getText().toString();
	}

	/**
	 * Update message color
	 *
	 * @param color new message color
	 */
	public void setMessageColor(final int color) {
		messageView.setTextColor(color);
	}

	/**
	 * Update progress bar color
	 *
	 * @param color new progressbar color
	 */
	public void setProgressColor(final int color) {
		// Below API 21 the drawable is tinted through a DrawableCompat wrapper and then set back
		// unwrapped. From API 21 a SRC_IN colour filter replaces its colours with the given one.
		if (Build.VERSION.SDK_INT < 21) {
			Drawable progressDrawable = progressBar.getIndeterminateDrawable();

			final Drawable wrappedDrawable = DrawableCompat.wrap(progressDrawable);

			DrawableCompat.setTint(wrappedDrawable, color);
			progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(wrappedDrawable));
		} else {
			progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}
	}

	/**
	 * Overload that maps true to VISIBLE and false to GONE; INVISIBLE cannot be chosen through it.
	 */
	public void setVisibility(final boolean visibility) {
		if (visibility) {
			setVisibility(VISIBLE);
		} else {
			setVisibility(GONE);
		}
	}
}
