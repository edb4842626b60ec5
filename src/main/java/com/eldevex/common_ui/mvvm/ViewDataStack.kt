/*
 * Holds the back stack of BackStackEntry values for the host activity, keeping at most one
 * occurrence of an entry through pushUnique and exporting its order bottom-to-top for saving.
 */
package com.eldevex.common_ui.mvvm

import java.util.Stack

class ViewDataStack {
    private val stack = Stack<BackStackEntry>()

    fun replaceAll(list: ArrayList<BackStackEntry>) {
        stack.clear()
        stack.addAll(list)
    }

    fun peekTop() = stack.peek()

    fun popTop() = stack.pop()

    /**
     * If an equal entry is already present, entries above it are popped until it is on top, and
     * nothing is pushed. For example, [A,B,C] with B gives [A,B], and with D gives [A,B,C,D].
     */
    fun pushUnique(viewData: BackStackEntry) {
        if (stack.isNotEmpty())
            if (stack.contains(viewData))
                while (stack.peek() != viewData) stack.pop()

        if (stack.isEmpty() || stack.peek() != viewData) {
            stack.push(viewData)
        }
    }

    val depth: Int
        get() = stack.size

    fun snapshot(): ArrayList<BackStackEntry> {
        val list = ArrayList<BackStackEntry>(stack.size)
        list.addAll(stack)
        return list
    }
}
