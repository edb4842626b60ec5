/*
 * GridLayoutManager with predictive item animations turned off. Its only constructor is protected,
 * so it is created from subclasses or this package.
 */
package com.eldevex.common_ui.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NpaGridLayoutManager extends GridLayoutManager {
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    protected NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
