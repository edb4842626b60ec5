package com.eldevex.common_ui.view.widget;

public enum CommonNumericKeyboardView$InputType {
    NORMAL,
    ALWAYS_FILL_LAST
}
