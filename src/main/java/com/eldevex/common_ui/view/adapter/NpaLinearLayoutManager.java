package com.eldevex.common_ui.view.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NpaLinearLayoutManager extends LinearLayoutManager {
    public NpaLinearLayoutManager(Context context) {
        super(context);
    }

    public NpaLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean Q1() {
        return false;
    }

    @Override
    public void a1(RecyclerView.v recycler, RecyclerView.a0 state) {
        try {
            super.a1(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {
            // IndexOutOfBoundsException is ignored.
        }
    }
}
