/*
 * Lists the four scroll directions: up, down, left and right.
 */
package com.eldevex.common_ui.view.list.OmnidirectionalDragRecyclerView;

public enum ScrollDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
