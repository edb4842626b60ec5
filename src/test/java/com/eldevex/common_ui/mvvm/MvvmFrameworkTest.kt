/*
 * Robolectric tests of the view framework. A host activity with three containers displays a list
 * tab, a screen and a dialog view, each with a trivial presenter. The tests check that each kind
 * is placed in its container and that the back stack survives a saved and restored activity and
 * steps back correctly. They also check that getOrCreateView reuses children by index and that
 * executeUseCase orders its callbacks for a success and a failure.
 */
package com.eldevex.common_ui.mvvm

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.task.SimpleObservableTask
import app.task.TaskDependencies
import app.task.TaskErrorHandler
import com.eldevex.common.executor.BackgroundExecutor
import com.eldevex.common.executor.MainThreadExecutor
import com.eldevex.common_ui.mvvm.impl.BaseListView
import com.eldevex.common_ui.mvvm.impl.BaseViewImpl
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.eldevex.common_ui.mvvm.impl.BaseView as ScreenView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MvvmFrameworkTest {
    /**
     * Empty state and runner; the views need only a presenter of the right type.
     */
    class Vm : AsyncState()
    class Runner : UseCaseRunner<Vm>(Vm())

    /**
     * The three containers are FrameLayouts placed in one LinearLayout. The error and
     * restart-at-login hooks are empty.
     */
    class Host : ViewHostActivity() {
        val main by lazy { FrameLayout(this) }
        val full by lazy { FrameLayout(this) }
        val dialog by lazy { FrameLayout(this) }
        override val primaryContainer: ViewGroup get() = main
        override val secondaryContainer: ViewGroup get() = full
        override val frameContainer: ViewGroup get() = dialog
        override val dialogs = DialogHelper()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(LinearLayout(this).apply { addView(main); addView(full); addView(dialog) })
        }
        override fun restartAtLogin() {}
        override fun showThrowable(t: Throwable?) {}
        override fun showErrorMessage(errorMessage: String?) {}
    }

    /**
     * Tab, Screen and Dialog differ only in their base class, which sets their container. In these
     * tests BaseListView goes to the primary container, BaseView to the secondary one and
     * BaseViewImpl to the frame container.
     */
    class Tab(a: ViewHostActivity, tag: String) : BaseListView<Vm, Runner>(a, tag) {
        override lateinit var presenter: Runner
        override fun createPresenter() { presenter = Runner() }
        override fun initView() {}
        override fun updateView(vm: Vm) {}
    }
    class Screen(a: ViewHostActivity, tag: String) : ScreenView<Vm, Runner>(a, tag) {
        override lateinit var presenter: Runner
        override fun createPresenter() { presenter = Runner() }
        override fun initView() {}
        override fun updateView(vm: Vm) {}
    }
    class Dialog(a: ViewHostActivity, tag: String) : BaseViewImpl<Vm, Runner>(a, tag) {
        override lateinit var presenter: Runner
        override fun createPresenter() { presenter = Runner() }
        override fun initView() {}
        override fun updateView(vm: Vm) {}
    }

    /**
     * The last child is the one drawn on top.
     */
    private fun ViewGroup.top(): View? = getChildAt(childCount - 1)

    @Test
    fun backStackPlacesViewsGoesBackAndRestoresInOrder() {
        val first = Robolectric.buildActivity(Host::class.java).setup()
        first.get().run {
            // The tab is not backable, so back presses cannot remove it.
            displayView(Tab::class, backable = false)
            displayView(Screen::class)
            displayView(Dialog::class)
            assertTrue(main.top() is Tab && full.top() is Screen && dialog.top() is Dialog)
        }
        // The first activity's state is saved and a second activity is set up from it.
        val state = Bundle()
        first.saveInstanceState(state)

        // restored with a dialog on top: the tab under it is shown too
        val host = Robolectric.buildActivity(Host::class.java).setup(state).get()
        // The back stack is restored in the order the views were pushed.
        assertEquals(listOf(Tab::class, Screen::class, Dialog::class), host.backStack.snapshot().map { it.viewClass })
        assertTrue(host.main.top() is Tab && host.dialog.top() is Dialog && host.dialog.visibility == View.VISIBLE)

        // Each back press pops the top view: first the dialog container is hidden, then the
        // full-screen container, which leaves the tab.
        host.onBackPressed()
        assertTrue(host.full.top() is Screen && host.dialog.visibility == View.GONE)
        host.onBackPressed()
        assertTrue(host.main.top() is Tab && host.full.visibility == View.GONE)
        host.onBackPressed() // the tab is not backable
        // The depth stays at 1 because the tab remains.
        assertEquals(1, host.backStack.depth)
    }

    @Test
    fun getOrCreateViewReusesChildrenAndShowsThemAgain() {
        val parent = LinearLayout(RuntimeEnvironment.getApplication())
        val first = getOrCreateView(0, parent) { TextView(parent.context) }
        first.visibility = View.GONE
        // The second call returns the existing child without using the factory and makes it
        // visible again.
        assertSame(first, ViewFactories.getOrCreateView(0, parent) { TextView(parent.context) })
        assertEquals(View.VISIBLE, first.visibility)
        parent.getOrCreateView(1) { TextView(parent.context) }
        assertEquals(2, parent.childCount)
    }

    /**
     * Throws for "fail" and otherwise returns "ok " followed by the parameter.
     */
    class Task(deps: TaskDependencies) : SimpleObservableTask<String, String>(deps) {
        override fun execute(param: String): String = if (param == "fail") throw IllegalStateException(param) else "ok $param"
    }

    @Test
    fun executeUseCaseDeliversResultOrErrorAndCompletesOnce() {
        // One object serves as both executors, using a trampoline scheduler and direct runs, so
        // each task runs synchronously on the calling thread.
        val executor = object : BackgroundExecutor, MainThreadExecutor {
            override fun getScheduler() = Schedulers.trampoline()
            override fun execute(runnable: Runnable) = runnable.run()
        }
        // The handler drops every error, so a failing task reaches only onError.
        val quiet = object : TaskErrorHandler {
            override fun onException(exception: Exception) {}
            override fun onError(error: Throwable) {}
            override fun onFatal(error: Throwable) {}
        }
        val task = Task(TaskDependencies(executor, executor, quiet, null))
        val runner = Runner()
        val events = mutableListOf<String>()
        var busy = false
        // Wraps the local busy flag so every change is logged in order with the results.
        val property = object { var busy: Boolean get() = busy; set(v) { busy = v; events.add("busy $v") } }
        for (param in listOf("a", "fail")) {
            runner.executeUseCase(task, param, onSuccess = { events.add(it) }, onError = { events.add("error ${it.message}") },
                onComplete = { events.add("complete") }, inProgress = property::busy, tag = param)
        }
        ShadowLooper.idleMainLooper()
        // Each run logs busy true, then its result or error, then busy false, then complete. The
        // second run's events all follow the first run's.
        assertEquals(listOf("busy true", "ok a", "busy false", "complete", "busy true", "error fail", "busy false", "complete"), events)
    }
}
