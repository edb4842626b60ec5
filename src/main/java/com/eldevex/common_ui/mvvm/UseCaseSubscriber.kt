/*
 * Holds one use case run's parameter and callbacks, and the runner's pipeline calls them on
 * subscribe, on each result, on error and on completion. Each hook falls back to updating the
 * shared view model when no custom action was given.
 */
package com.eldevex.common_ui.mvvm

import kotlin.reflect.KMutableProperty0

class UseCaseSubscriber<Param>(
    val param: Param,
    private val onResultAction: ((Any) -> Unit)? = null,
    private val onStartAction: (() -> Unit)? = null,
    private val onErrorAction: ((Throwable) -> Unit)? = null,
    private val onCompleteAction: (() -> Unit)? = null,
    private val onMap: (Any) -> Any,
    private val progressProperty: KMutableProperty0<Boolean>? = null,
    private val viewModel: AsyncState,
    private val updateView: () -> Unit,
) {
    fun finish() {
        progressProperty?.set(false)
        if (onCompleteAction == null) {
            viewModel.inProgress = false
            updateView()
        } else {
            onCompleteAction.invoke()
        }
    }

    /**
     * The default sets error without refreshing, so the view sees it once finish runs.
     */
    fun fail(t: Throwable?) {
        if (t == null) return
        if (onErrorAction == null) {
            viewModel.error = t
        } else {
            onErrorAction.invoke(t)
        }
    }

    fun deliverResult(t: Any) {
        val data = onMap(t)
        onResultAction?.invoke(data)
    }

    /**
     * A custom onStartAction replaces both the inProgress flag and the view refresh, while
     * progressProperty is set either way.
     */
    fun start() {
        progressProperty?.set(true)
        if (onStartAction == null) {
            viewModel.inProgress = true
            updateView()
        } else {
            onStartAction.invoke()
        }
    }
}
