package com.eldevex.common_ui.mvvm

import android.view.View
import android.view.ViewGroup

/**
 * Reuses the child of [parent] at [index], made visible again, or adds the one [factory] makes.
 */
fun <T : View> getOrCreateView(index: Int, parent: ViewGroup, factory: () -> T): T {
    @Suppress("UNCHECKED_CAST")
    val child = parent.getChildAt(index) as T?
    if (child != null) {
        child.visibility = View.VISIBLE
        return child
    }
    return factory().also { parent.addView(it) }
}

fun <T : View> ViewGroup.getOrCreateView(index: Int, factory: () -> T): T =
    getOrCreateView(index, this, factory)

object ViewFactories {
    fun <T : View> getOrCreateView(index: Int, parent: ViewGroup, factory: () -> T): T =
        com.eldevex.common_ui.mvvm.getOrCreateView(index, parent, factory)
}
