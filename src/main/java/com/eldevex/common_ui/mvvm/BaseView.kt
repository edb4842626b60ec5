/*
 * Abstract FrameLayout base for screens that pair a presenter (UseCaseRunner) with a view model
 * (AsyncState) inside a ViewHostActivity. Presenters are kept in the activity's dialogs store
 * under the view's tag, so loadPresenter reuses a stored presenter before creating a new one. A
 * private displayed flag makes onShow run onViewShown and attachView only once per showing.
 * onHideView, clearView and destroyView each reset that flag. Nested BaseView descendants, found
 * by walking the view tree, are cached and follow their parent through show, hide, clear and
 * destroy, while most other methods forward to the host activity.
 */
package com.eldevex.common_ui.mvvm

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.UninitializedPropertyAccessException
import kotlin.jvm.JvmOverloads
import kotlin.reflect.KClass

/**
 * [BaseView]
 * [ViewModel] extends [AsyncState]
 * [P] extends [UseCaseRunner]
 */
abstract class BaseView<ViewModel : AsyncState, P : UseCaseRunner<ViewModel>> : FrameLayout {
    /**
     * Host activity, assigned in every constructor before initView runs.
     */
    var activity: ViewHostActivity
    /**
     * Key for the presenter store and the activity's viewsByTag, defaulting to the runtime class
     * name when null is passed.
     */
    var tag: String

    companion object {
        /**
         * Unwraps nested ContextWrappers through baseContext until it reaches an Activity or a
         * context that is not a wrapper, then casts the result; the `as` cast throws
         * ClassCastException if that context is not a ViewHostActivity.
         */
        fun findActivity(acontext: Context): ViewHostActivity =
            acontext.let {
                var context = it
                while ((context is Activity).not() && context is ContextWrapper) context =
                    context.baseContext
                return@let context
            } as ViewHostActivity
    }

    /**
     * initView is called from inside this constructor, so it runs before any subclass property
     * initializers.
     */
    @JvmOverloads
    constructor(
        baseActivity: ViewHostActivity,
        tag: String?,
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attr, defStyleAttr, defStyleRes) {
        activity = baseActivity
        this.tag = tag ?: this::class.java.name
        // A clickable view consumes touches, so taps do not fall through to views stacked behind
        // it.
        isClickable = true
        initView()
    }

    /**
     * Assigned by createPresenter or loadPresenter, and must be set before onShow, clearView or
     * onHideView read it.
     */
    abstract var presenter: P

    /**
     * Guards onShow and initialize so that a repeated call while already shown does nothing.
     */
    private var displayed: Boolean = false

    /**
     * Uses the activity itself as the view's context.
     */
    constructor(baseActivity: ViewHostActivity, tag: String?) : super(baseActivity) {
        activity = baseActivity
        this.tag = tag ?: this::class.java.name
        isClickable = true
        initView()
    }

    constructor(baseActivity: ViewHostActivity) : this(baseActivity, null)

    /**
     * Walks the tree again on every call, unlike getIndependentViews, which caches the result.
     */
    private fun getForceIndependentViews(): List<BaseView<*, *>> =
        mutableListOf<BaseView<*, *>>().also {
            loopThroughIndependentViewsWithAction(this, { item ->
                it.add(item)
            })
        }

    /**
     * Filled on the first getIndependentViews call and not reassigned after that by this class.
     */
    private var independentViews: List<BaseView<*, *>>? = null

    /**
     * Same steps as onShow but without cascading, because the parent's onShow already passes every
     * nested descendant here.
     */
    private fun initialize(restoreView: Boolean, backFromAnotherView: Boolean) {
        if (!displayed) {
            // onViewShown reads newViewModel before it is cleared, so it sees true only on the
            // first showing with a fresh model.
            onViewShown(restoreView, presenter.newViewModel, backFromAnotherView)
            presenter.attachView(this)
            presenter.newViewModel = false
            displayed = true
        }
    }

    open fun isBackable() = false

    /*
     Warring use recursive function
     It can dramatically slow down your application
    */
    private fun loopThroughIndependentViewsWithAction(
        parent: ViewGroup,
        action: (baseAbstractView: BaseView<*, *>) -> Unit, first: Boolean = true
    ) {
        Log.e(
            "WARRING",
            "${this::class.simpleName} using recursive function to get independent views may dramatically slow application!!!"
        )
        val startTime = System.currentTimeMillis()
        parent.let {
            // The walk starts at the children, so this view itself is never included. It recurses
            // into nested BaseViews too, so their descendants also land in this view's list.
            for (i in 0..it.childCount) {
                val child = it.getChildAt(i)
                if (child != null) {
                    if (child is IndependentView || child is BaseView<*, *>) {
                        action(child as BaseView<*, *>)
                    }
                    if (child is ViewGroup) {
                        loopThroughIndependentViewsWithAction(child, action, false)
                    }
                }
            }
        }
        // Only the outermost call logs the total walk time.
        if (first)
            Log.d("displayView", "loop took:${System.currentTimeMillis() - startTime}ms")
    }

    /*
     When show view call this
     It attach presenter to view and call onViewShown
     if view was displayed this method will do nothing
    */
    fun onShow(restoreView: Boolean, backFromAnotherView: Boolean = false) {
        val start = System.currentTimeMillis()
        if (!displayed) {
            onViewShown(restoreView, presenter.newViewModel, backFromAnotherView)
            presenter.attachView(this)
            presenter.newViewModel = false
            // Each descendant's own displayed flag keeps it from being initialized twice.
            getIndependentViews().forEach {
                it.initialize(restoreView, backFromAnotherView)
            }
            displayed = true
        }
        Log.d(
            "displayView",
            "onShow time:${System.currentTimeMillis() - start} ${this::class.simpleName}"
        )
    }

    /**
     * Uses the uncached walk so every nested view gets a presenter, typically before onShow
     * attaches them.
     */
    fun initChildPresenters() {
        getForceIndependentViews().forEach {
            it.loadPresenter()
        }
    }

    /*
    Each new view must use loadPresenter
    */
    abstract fun createPresenter()

    /**
     * For example, two views with tag "x" share one presenter: the first creates and stores it,
     * and the second finds it and skips createPresenter.
     */
    fun loadPresenter() {
        val dialogs = activity.dialogs
        val searchPresenter = dialogs.findPresenter(tag)
        if (searchPresenter != null) {
            // Unchecked cast that trusts whatever presenter was stored under this tag.
            presenter = searchPresenter as P
        } else {
            createPresenter()
            dialogs.storePresenter(tag, presenter)
        }
    }

    fun showMessage(message: String?) {
        activity.showMessage(message)
    }

    inline fun <reified T : Any> findCallback(): T {
        val start = System.currentTimeMillis()
        // Look for the last view on the back stack that implements the interface,
        // then any other view, then their independent views and finally the activity itself
        activity.run {
            // Reified T lets the `is T` checks run at runtime; the match is cast to T on return.
            val callback = backStack.snapshot().reversed()
                .firstNotNullOfOrNull { entry -> viewsByTag[entry.tag]?.takeIf { it is T } }
                ?: viewsByTag.values.firstOrNull { it is T }
                ?: viewsByTag.values.firstNotNullOfOrNull { view ->
                    view.getIndependentViews().firstOrNull {
                        it is T
                    }
                }
                ?: this.takeIf { it is T }
                ?: throw RuntimeException("No view implement ${T::class.java.name} interface...")
            println("Find callback took ${System.currentTimeMillis() - start} ms")
            return callback as T
        }
    }

    /**
     * Lazily caches the walk, so views added to the tree after the first call are not picked up.
     */
    open fun getIndependentViews(): List<BaseView<*, *>> {
        if (independentViews == null)
            independentViews = getForceIndependentViews()
        return independentViews!!
    }

    /*
    Cleanup view resources
    */
    fun clearView() {
        // Resets the presenter and each descendant, then clears displayed so the next onShow runs
        // its full sequence again.
        val start = System.currentTimeMillis()
        presenter.reset()
        getIndependentViews()
            .forEach { it.clearView() }
        displayed = false
        Log.d(
            "displayView",
            "clearView time:${System.currentTimeMillis() - start}  ${this::class.simpleName}"
        )
    }

    open fun navigateBack() {
        activity.popBackStack()
    }

    fun restartAtLogin() {
        activity.restartAtLogin()
    }

    /*
    Override this method if you would like to handle errors
    */
    open fun showViewModelError(vm: ViewModel) {
        activity.showThrowable(vm.getError())
        // Clears the error so a later updateView pass does not report it again.
        vm.setError(null)
    }

    open fun handleError(throwable: Throwable?) {
        activity.showThrowable(throwable)
    }

    fun showErrorMessage(message: String?) {
        activity.showErrorMessage(message)
    }

    /**
     * This ViewModel type parameter shadows the class's own and describes the view being opened.
     */
    open fun <ViewModel : AsyncState> displayView(
        baseViewClass: KClass<out BaseView<out ViewModel, *>>,
        tag: String? = null,
        backable: Boolean = true,
        injectDataAction: ((ViewModel) -> Unit)? = null
    ) {
        activity.displayView(baseViewClass, tag, backable, injectDataAction)
    }

    /*
    Destroy presenters of this view and its independent views
    */
    fun destroyView() {
        // Catches the exception thrown when a lateinit presenter was never set; the finally blocks
        // clear displayed on every path, for this view and for each descendant.
        try {
            presenter.destroy()
            getIndependentViews().forEach {
                try {
                    it.presenter.destroy()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                } finally {
                    it.displayed = false
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        } finally {
            displayed = false
        }
    }

    fun getFormattedString(id: Int, vararg objects: Any): String {
        return context.getString(id, *objects)
    }

    /*
    Method called by OnActivityResult
    */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun hideLoading() {
        // Tells the activity the views are ready, which is what ends its loading state.
        activity.onViewsReady()
    }

    abstract fun initView()

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    abstract fun updateView(vm: ViewModel)

    fun injectDataToViewModel(injectData: ((ViewModel) -> Unit)? = null) {
        presenter.injectDataToViewModel(injectData)
    }

    /**
     * Unlike destroyView, this only resets presenters, so they stay in the store for reuse when
     * the view is shown again.
     */
    open fun onHideView() {
        val start = System.currentTimeMillis()
        presenter.reset()
        displayed = false
        getIndependentViews().forEach {
            it.onHideView()
        }
        Log.d(
            "displayView",
            "onHideView time:${System.currentTimeMillis() - start} ${this::class.simpleName}"
        )
    }

    /*
     Override this method with onShow to do stuff after creating or restoring View
    */
    open fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {}
}
