package com.eldevex.common_ui.view.layout;

enum IdenticalColumnGridLayout$Orientation {
    HORIZONTAL,
    VERTICAL
}
