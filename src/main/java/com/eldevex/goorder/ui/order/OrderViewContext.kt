package com.eldevex.goorder.ui.order

/** Who looks at an order: a driver (deliveries tab) or the manager (orders tab). */
enum class OrderViewContext {
    DRIVER,
    MANAGER
}
