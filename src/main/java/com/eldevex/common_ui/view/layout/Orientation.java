/*
 * Package-private enum with two values, HORIZONTAL and VERTICAL, and no behavior.
 */
package com.eldevex.common_ui.view.layout;

enum Orientation {
    HORIZONTAL,
    VERTICAL
}
