package com.eldevex.common_ui.view.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class NpaGridLayoutManager extends GridLayoutManager {
    @Override
    public boolean Q1() {
        return false;
    }

    protected NpaGridLayoutManager() {
        super(null, 0);
    }
}
