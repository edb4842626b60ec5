package com.eldevex.common_ui.view.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * The spinner of the common widgets (server address scheme in the remote-server dialog).
 */
public class CustomSpinner extends Spinner {

	public CustomSpinner(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
}
