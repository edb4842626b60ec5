package com.eldevex.common_ui.view.list.OmnidirectionalDragRecyclerView;

public enum AutoScroller$AutoScrollMode {
    POSITION,
    COLUMN
}
