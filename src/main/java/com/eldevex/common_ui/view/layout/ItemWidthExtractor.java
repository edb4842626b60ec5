/*
 * Stateless singleton DoubleSelector that returns a LineItem's width, right minus left, for
 * summing line widths. Any other argument type fails the cast.
 */
package com.eldevex.common_ui.view.layout;

import com.eldevex.common.utils.DoubleSelector;

public final class ItemWidthExtractor implements DoubleSelector {
    public static final ItemWidthExtractor INSTANCE = new ItemWidthExtractor();

    private ItemWidthExtractor() {
    }

    @Override
    public final double select(Object value) {
        return ((LinesLayout.LineArrangement.LineItem) value).getWidth();
    }
}
