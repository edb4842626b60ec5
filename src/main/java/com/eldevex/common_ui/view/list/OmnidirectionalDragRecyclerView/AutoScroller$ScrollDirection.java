package com.eldevex.common_ui.view.list.OmnidirectionalDragRecyclerView;

public enum AutoScroller$ScrollDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
