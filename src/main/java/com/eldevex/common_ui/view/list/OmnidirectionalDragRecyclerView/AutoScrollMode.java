/*
 * Lists the two auto-scroll modes, by position or by column.
 */
package com.eldevex.common_ui.view.list.OmnidirectionalDragRecyclerView;

public enum AutoScrollMode {
    POSITION,
    COLUMN
}
