package com.eldevex.common_ui.mvvm;

/**
 * A view embedded in another view's layout: its presenter is loaded and shown with its parent's.
 */
public interface IndependentView {
}
