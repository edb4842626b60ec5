package com.eldevex.common_ui.view.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class NpaGridLayoutManager extends GridLayoutManager {
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    protected NpaGridLayoutManager() {
        super(null, 0);
    }
}
