/*
 * ImageView subclass that adds no behaviour; its two-argument constructor lets it be inflated from
 * XML.
 */
package com.eldevex.common_ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DontHideKeyboardImageView extends ImageView {
    public DontHideKeyboardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
