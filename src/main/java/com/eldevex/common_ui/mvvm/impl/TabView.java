package com.eldevex.common_ui.mvvm.impl;

/**
 * A tab of the main screen (bottom navigation).
 */
public interface TabView {
}
