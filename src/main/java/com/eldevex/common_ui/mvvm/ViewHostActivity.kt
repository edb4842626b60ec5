/*
 * Hosts a stack of BaseView screens inside one activity. displayView records a BackStackEntry and
 * calls addViewToActivity, which creates or reuses the view by tag, places it in the primary,
 * secondary or frame container according to its marker interface, and then loads presenters and
 * shows it. popBackStack and onBackPressed move back down the stack. The stack is saved as JSON in
 * onSaveInstanceState and rebuilt in onRestoreInstanceState. currentView is the shown view and
 * receives the forwarded lifecycle, result and permission callbacks.
 */
package com.eldevex.common_ui.mvvm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.emergency.EmergencyCloseActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.eldevex.common_ui.mvvm.impl.RootView
import com.eldevex.common_ui.mvvm.impl.TabView
import kotlin.reflect.KClass
import kotlin.reflect.jvm.jvmName

abstract class ViewHostActivity : EmergencyCloseActivity() {
    /**
     * Each tag maps to one live view, and getOrCreateView reuses it. Entries are removed only by
     * destroyAllViews, destroyViewsOfClass, a failed load in addViewToActivity, and onDestroy.
     */
    val viewsByTag: MutableMap<String, BaseView<out AsyncState, *>> = HashMap()
    val backStack = ViewDataStack()
    private val gson by lazy { GsonBuilder().create() }

    /**
     * The when branches are checked in order, so a view that implements several marker interfaces
     * goes to the first match, starting with primary. A view with none of them throws.
     */
    @Synchronized
    private fun attachView(baseView: BaseView<*, *>) {
        when (baseView) {
            is ShownInPrimaryContainer -> attachToPrimary(baseView)
            is ShownInFrameContainer -> attachToFrame(baseView)
            is ShownInSecondaryContainer -> attachToSecondary(baseView)
            is ShownInParentLayout -> attachToBlank(baseView)
            else -> throw RuntimeException("BaseView extends view which is not supported")
        }
    }

    /**
     * The frame container works as a layered stack. If the view is already a child, children above
     * it are removed from the top, with onHideView called on each BaseView, until it is topmost.
     * For example, children [A,B,C] with A removes C and then B. A new view is added on top, and
     * onViewAttached runs.
     */
    private fun attachToFrame(view: BaseView<*, *>) {
        val group = frameContainer
        if ((0 until group.childCount).any { group.getChildAt(it) == view }) {
            while (group.childCount > 0) {
                if (group.getChildAt(group.childCount - 1) == view) {
                    frameContainer.visibility = View.VISIBLE
                    currentView = view
                    break
                } else {
                    val childAt = group.getChildAt(group.childCount - 1)
                    if (childAt is BaseView<*, *>) {
                        childAt.onHideView()
                    }

                    group.removeViewAt(group.childCount - 1)
                }
            }
        } else {
            frameContainer.addView(view)
            frameContainer.visibility = View.VISIBLE
            onViewAttached(view)
            currentView = view
        }
    }

    /**
     * Showing a secondary view always clears the frame layer. If the view is already the top
     * child, it is only made visible. Otherwise it is removed from wherever it sits and added
     * again on top after onSecondaryViewAttached.
     */
    private fun attachToSecondary(view: BaseView<*, *>) {
        frameContainer.visibility = View.GONE
        frameContainer.removeAllViewsInLayout()
        if (secondaryContainer.childCount > 0 &&
            secondaryContainer.getChildAt(secondaryContainer.childCount - 1) == view
        ) {
            secondaryContainer.visibility = View.VISIBLE
        } else {
            secondaryContainer.removeView(view)
            secondaryContainer.visibility = View.VISIBLE
            onSecondaryViewAttached(view)
            secondaryContainer.addView(view)
        }


        currentView = view

    }

    /**
     * Clears and hides both the frame and secondary layers, then makes the view the primary
     * container's only child, calling the hook before it is added.
     */
    private fun attachToPrimary(view: BaseView<*, *>) {
        frameContainer.visibility = View.GONE
        frameContainer.removeAllViewsInLayout()
        secondaryContainer.visibility = View.GONE
        secondaryContainer.removeAllViewsInLayout()

        onPrimaryViewAttached(view)

        primaryContainer.removeAllViewsInLayout()
        primaryContainer.addView(view)
        currentView = view
    }


    private fun attachToBlank(view: BaseView<*, *>) {

    }

    /**
     * Calls the first constructor found that takes exactly two parameters, passing this activity
     * and the tag, and throws if there is none.
     */
    private fun <T : Any> createView(clazz: KClass<out T>, tag: String): T {
        clazz.constructors.forEach {

            if (it.parameters.size == 2) {
                return it.call(this, tag)
            }
        }
        throw RuntimeException("Can't find constructor with 2 arguments for BaseView:" + clazz.simpleName)
    }


    /**
     * The lookup uses only the tag, so an existing view under that tag is returned whatever
     * baseViewClass is. The Boolean is true only when the view was just created, and
     * addViewToActivity uses it to load presenters once.
     */
    fun <ViewModel : AsyncState> getOrCreateView(
        baseViewClass: KClass<out BaseView<out ViewModel, *>>,
        tag: String
    ): Pair<Boolean, BaseView<ViewModel, *>> {
        var isNewView = false;
        var view = viewsByTag[tag]
        if (view == null) {
            view = createView(baseViewClass, tag)
            viewsByTag[tag] = view
            isNewView = true
        }
        return (isNewView to (view as BaseView<ViewModel, *>))
    }

    protected abstract val secondaryContainer: ViewGroup
    protected abstract val primaryContainer: ViewGroup

    protected abstract val frameContainer: ViewGroup

    abstract val dialogs: DialogHelper

    /**
     * This is the last attached view. addViewToActivity hides it before attaching another.
     */
    protected var currentView: BaseView<*, *>? = null

    abstract fun restartAtLogin()
    open fun showMessage(message: String?) {}

    abstract fun showThrowable(t: Throwable?)

    abstract fun showErrorMessage(errorMessage: String?)



    open fun onViewAttached(view: BaseView<*, *>) {}

    open fun onSecondaryViewAttached(view: BaseView<*, *>) {}

    open fun onPrimaryViewAttached(view: BaseView<*, *>) {}

    open fun onViewsReady() {}

    /**
     * The search order is: views of back-stack entries from the top down, then any registered view
     * in map order, then each view's independent views, and finally the activity itself. Because T
     * is reified, the final cast throws ClassCastException if nothing matched and the activity is
     * not a T.
     */
    inline fun <reified T> findCallback(): T {
        val start = System.currentTimeMillis()
        var callback: Any? = backStack.snapshot().reversed().firstNotNullOfOrNull { viewsByTag[it.tag] as? T };
        if (callback == null) {
            callback = viewsByTag.values.firstNotNullOfOrNull { it as? T }
                ?: viewsByTag.values.firstNotNullOfOrNull {
                    // Falls back to the independent views held by each view.
                    it.getIndependentViews().firstNotNullOfOrNull {
                        it as? T
                    }
                } ?: this

        }
        println("Find callback took ${System.currentTimeMillis() - start} ms")
        @Suppress("UNCHECKED_CAST")
        return callback as T;
    }

    @PublishedApi
    internal inline fun <reified T> findCallbackInternal(): T {
        backStack.snapshot().reversed().firstNotNullOfOrNull { viewsByTag[it.tag] as? T }
            ?.let { return it }
        viewsByTag.values.firstNotNullOfOrNull { it as? T }?.let { return it }
        // Falls back to the independent views held by each view.
        viewsByTag.values.firstNotNullOfOrNull {
            it.getIndependentViews().firstNotNullOfOrNull {
                it as? T
            }
        }?.let { return it }
        return this as T

    }


    /**
     * This is set when restoring hits DaggerComponentNotReadyException. onStop and onDestroy then
     * skip clearing views.
     */
    private var restoreFailed = false

    /**
     * A missing "backstack" key throws. An empty saved list makes last() throw.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val backStackSerialized = savedInstanceState.getString("backstack")
            ?: throw RuntimeException("savedInstanceState.getString(\"backstack\") return null value...")
        val arrayListStackData: ArrayList<BackStackEntry> =
            gson.fromJson(backStackSerialized)
        backStack.replaceAll(arrayListStackData)
        // When the top entry is a RootView, the nearest TabView entry below it is shown as well.
        // For example, [Login, Tabs, Home] with Home a RootView and Tabs a TabView shows Tabs and
        // then Home, while Login is only created.
        val topTabView =
            if (RootView::class.java.isAssignableFrom(arrayListStackData.last().viewClass.java))
                arrayListStackData.reversed().find { TabView::class.java.isAssignableFrom(it.viewClass.java) }
            else null

        try {
            // Every entry is recreated bottom-to-top so its presenters load, but only the chosen
            // entries are attached and shown.
            for (data in arrayListStackData) {
                addViewToActivity(
                    data.viewClass,
                    data.tag,
                    injectDataAction = null,
                    invokeShowingMethod = data == arrayListStackData.last() || topTabView == data,
                    viewRestored = true
                )
            }
        } catch (e: DaggerComponentNotReadyException) {
            // The activity finishes and relaunches with the same intent.
            restoreFailed = true
            finish()
            startActivity(intent)
        }
    }

    /**
     * Nothing happens when the current view already has this class. The tag defaults to the class
     * JVM name, so a class keeps one instance unless a tag is given. pushUnique trims the stack
     * back to an equal entry, so [A,B,C] with A shows A over a stack of [A]. An entry created with
     * backable false blocks popping past it.
     */
    open fun <ViewModel : AsyncState> displayView(
        baseViewClass: KClass<out BaseView<out ViewModel, *>>,
        tag: String? = null,
        backable: Boolean = true,
        injectDataAction: ((ViewModel) -> Unit)? = null
    ) {
        if (currentView?.javaClass != baseViewClass.java) {
            val viewTag = tag ?: baseViewClass.jvmName
            val newStackData =
                BackStackEntry(viewTag, baseViewClass, backable)
            backStack.pushUnique(newStackData)
            addViewToActivity(
                baseViewClass,
                viewTag,
                injectDataAction,
                invokeShowingMethod = true
            )
        }
    }

    /**
     * The order is: hide currentView, attach the view, load presenters for a new view, inject
     * data, then call onShow. With invokeShowingMethod false, the view is only created and its
     * presenters loaded, and nothing is attached.
     */
    open fun <ViewModel : AsyncState> addViewToActivity(
        baseViewClass: KClass<out BaseView<out ViewModel, *>>,
        tag: String,
        injectDataAction: ((ViewModel) -> Unit)?,
        invokeShowingMethod: Boolean,
        viewRestored: Boolean = false,
        backFromAnotherView: Boolean = false
    ) {
        val (isNewView, view) = getOrCreateView(baseViewClass, tag)
        if (invokeShowingMethod) {
            currentView?.onHideView()
            attachView(view)
        }

        try {
            if (isNewView) {
                view.loadPresenter()
                view.initChildPresenters()
            }
            if (invokeShowingMethod) {
                view.injectDataToViewModel(injectDataAction)
                view.onShow(viewRestored, backFromAnotherView)
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
            dialogs.removePresenter(tag)
            viewsByTag.remove(tag)
        }
    }


    /**
     * The anonymous TypeToken subclass keeps the full generic type, such as
     * ArrayList<BackStackEntry>, so Gson builds typed elements.
     */
    inline fun <reified T> Gson.fromJson(json: String): T =
        fromJson(json, object : TypeToken<T>() {}.type)

    /**
     * Leaves backStack untouched.
     */
    fun destroyAllViews() {
        viewsByTag.values.forEach {
            it.clearView()
        }

        viewsByTag.clear()
    }

    fun destroyViewsOfClass(baseViewClass: KClass<out BaseView<*, *>>) {

        // Iterates over a copy so removing from viewsByTag does not break the iteration. Classes
        // are compared exactly, so subclasses are kept.
        HashMap(viewsByTag).entries.forEach {
            if (it.value::class == baseViewClass) {
                it.value.clearView()
                viewsByTag.remove(it.key)
            }
        }

    }

    /**
     * Pops only with at least two entries and a backable top. The new top is shown through its
     * tag, reusing the existing view when present, with backFromAnotherView set to true.
     */
    fun popBackStack() {
        if (backStack.depth > 1 && backStack.peekTop().backable) {
            backStack.popTop()
            backStack.peekTop().apply {
                addViewToActivity(
                    viewClass,
                    tag,
                    injectDataAction = null,
                    invokeShowingMethod = true,
                    backFromAnotherView = true
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentView?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When the current view's isBackable() returns true, the stack is not popped. super is never
     * called, so at depth 1, or with a non-backable top, a back press does nothing.
     */
    override fun onBackPressed() {
        val hasTopViewOnBackPressedImplementation = currentView?.isBackable() ?: false
        if (backStack.depth > 1 && backStack.peekTop().backable) {
            if (!hasTopViewOnBackPressedImplementation)
                popBackStack()
        }
    }

    /**
     * Skipped after a failed restore, since the activity is already being relaunched.
     */
    override fun onDestroy() {
        if (!restoreFailed) {
            viewsByTag.values.forEach {
                it.clearView()
            }
            viewsByTag.clear()
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The snapshot is bottom-to-top, which is the same order replaceAll restores.
        outState.putString("backstack", gson.toJson(backStack.snapshot()))
    }

    override fun onStart() {
        super.onStart()
        // This is paired with onStop, which clears the current view, so the view is shown again on
        // each start.
        currentView?.onShow(restoreView = false)
    }

    override fun onStop() {
        super.onStop()
        // Only the current view is cleared. Other views stay in viewsByTag.
        if (!restoreFailed) currentView?.clearView()
    }

}
