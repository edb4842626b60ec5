package com.eldevex.common_ui.view.widget;

/**
 * Public, so code outside the widget package can choose it.
 */
public enum NumericKeyboardInputType {
    NORMAL,
    ALWAYS_FILL_LAST
}
