package com.eldevex.common_ui.mvvm

import kotlin.reflect.KClass

/**
 * One entry of the back stack: the view's tag, its class and whether back may leave it.
 * The class is kept by name so that the stack survives Gson (onSaveInstanceState).
 */
data class BackStackEntry(val tag: String, val viewClassName: String, val backable: Boolean) {

    constructor(tag: String, viewClass: KClass<out BaseView<out AsyncState, *>>, backable: Boolean) :
            this(tag, viewClass.java.name, backable)

    @Suppress("UNCHECKED_CAST")
    val viewClass: KClass<out BaseView<out AsyncState, *>>
        get() = Class.forName(viewClassName).kotlin as KClass<out BaseView<out AsyncState, *>>
}
