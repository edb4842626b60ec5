package com.eldevex.common_ui.view.list.OmnidirectionalDragRecyclerView;

/**
 * Enum class listing possible drag states.
 */
enum DragState {
    /**
     * Package-private, unlike the other enums of this package.
     */
    DRAG_STARTED,
    DRAGGING,
    DRAG_ENDED
}
