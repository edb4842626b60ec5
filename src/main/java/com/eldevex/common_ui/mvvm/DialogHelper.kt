package com.eldevex.common_ui.mvvm

/**
 * Keeps each view's presenter by the view's tag, so that a view made again
 * (after a restore or a return) gets back its presenter and its view model.
 */
class DialogHelper {
    /**
     * One presenter per tag: storing under a tag already present replaces the earlier presenter.
     */
    private val presenters = HashMap<String, UseCaseRunner<*>>()

    /**
     * Null when nothing is stored under the tag.
     */
    fun findPresenter(tag: String): UseCaseRunner<*>? = presenters[tag]

    fun storePresenter(tag: String, presenter: UseCaseRunner<*>) {
        presenters[tag] = presenter
    }

    fun removePresenter(tag: String) {
        presenters.remove(tag)
    }

    fun clear() {
        presenters.clear()
    }
}
