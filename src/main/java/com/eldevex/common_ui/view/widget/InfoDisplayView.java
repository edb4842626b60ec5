package com.eldevex.common_ui.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * A banner that shows a message (an alert or an error) for a while and then hides itself.
 */
public class InfoDisplayView extends FrameLayout {

	public enum DURATION {
		LONG(3500);

		private final long millis;

		DURATION(final long millis) {
			this.millis = millis;
		}
	}

	public enum TYPE {
		ALERT(0xFFF57C00),
		ERROR(0xFFD32F2F);

		private final int color;

		TYPE(final int color) {
			this.color = color;
		}
	}

	private final android.widget.TextView label;
	private final Runnable hideAction = () -> setVisibility(GONE);
	private boolean closeOnClick;

	public InfoDisplayView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		label = new android.widget.TextView(context);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		label.setPadding(padding, padding, padding, padding);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setVisibility(GONE);
		setOnClickListener(view -> {
			if (closeOnClick) hideAction.run();
		});
	}

	/**
	 * Shows the message in the type's colour for the duration.
	 *
	 * @param closeOnClick whether a tap hides the message before its time
	 */
	public void showInfo(final String message, final DURATION duration, final TYPE type, final boolean closeOnClick) {
		this.closeOnClick = closeOnClick;
		label.setText(message);
		setBackgroundColor(type.color);
		setVisibility(VISIBLE);
		removeCallbacks(hideAction);
		postDelayed(hideAction, duration.millis);
	}
}
