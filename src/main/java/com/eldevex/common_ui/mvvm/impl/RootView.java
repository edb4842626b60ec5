package com.eldevex.common_ui.mvvm.impl;

/**
 * A view shown over a tab: restoring it shows the tab under it too.
 */
public interface RootView {
}
