/*
 * Hosts the app's screens in one activity and keeps a bottom navigation bar in step with them and
 * with the user's permissions. Navigation taps, the initial-screen choice and restartAtLogin all
 * go through displayView, which checks the matching bar item before the base class shows the
 * screen. Menu visibility comes from the account component's permission service. It is recomputed
 * on resume and whenever a UserRoleChangedEvent arrives through the bus subscriptions made in
 * onStart. Errors reach the user through an InfoDisplayView, from ThrowableEvents on the bus or
 * from showThrowable and showErrorMessage.
 */
package com.eldevex.goorder.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.common_ui.mvvm.BaseView
import com.eldevex.common_ui.mvvm.DialogHelper
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.view.widget.InfoDisplayView
import com.eldevex.common_ui.view.widget.ProgressBar
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.auth.PermissionHelper
import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver
import com.eldevex.goorder.domain.interfaces.services.EventBus
import com.eldevex.goorder.domain.interfaces.services.Lifecycle
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber
import com.eldevex.goorder.domain.model.other.callback.EventSubscriptions
import com.eldevex.goorder.domain.model.other.callback.ThrowableEvent
import com.eldevex.goorder.domain.model.other.callback.UserRoleChangedEvent
import com.eldevex.goorder.ui.detail.OrdersListView
import com.eldevex.goorder.ui.driverorders.DriverOrdersView
import com.eldevex.goorder.ui.history.SettingsView
import com.eldevex.goorder.ui.login.LoginView
import javax.inject.Inject
import kotlin.reflect.KClass

class MainActivity : ViewHostActivity(), EventSubscriber<ThrowableEvent> {
    @Inject
    lateinit var exceptionConverterService: ErrorMessageResolver

    @Inject
    lateinit var eventBusService: EventBus

    @Inject
    lateinit var androidPermissionService: PermissionHelper

    @Inject
    lateinit var syncHelper: Lifecycle

    /**
     * Typed lambda that onStart wraps in an EventListenerAdapter, so any role change re-evaluates
     * which bar items are visible.
     */
    private val eventListener = { it : UserRoleChangedEvent -> updateNavigationItems() }
    override fun onViewsReady() {
        findViewById<ProgressBar>(ViewIds.progressBar).setVisibility(false)
    }

    /**
     * Reuses the progress bar as a message display; onViewsReady hides it again.
     */
    override fun showMessage(message: String?) {
        findViewById<ProgressBar>(ViewIds.progressBar).show(message)
        findViewById<ProgressBar>(ViewIds.progressBar).setVisibility(true)
    }

    override val dialogs: DialogHelper
        get() = app.applicationComponent.dialogHelper

    /**
     * Does nothing while no account component exists, for example after restartAtLogin cleared it,
     * so calls from onResume or a role event before login leave the menu untouched.
     */
    fun updateNavigationItems() {
        val component = GoOrderApplication.instance.accountComponent
        val permissionService = component?.permissionService

        if (permissionService != null) {
            findViewById<BottomNavigationView>(ViewIds.navigationView).menu.findItem(R.id.navigation_delivery).isVisible = permissionService.isAdmin
            findViewById<BottomNavigationView>(ViewIds.navigationView).menu.findItem(R.id.navigation_orders).isVisible = permissionService.hasFullAccess()
        }
    }

    /**
     * Unlike updateNavigationItems, this requires an account component and throws without one, so
     * it can only run once login has set one.
     */
    fun openInitialScreen() {
        val component = GoOrderApplication.instance.accountComponent ?: throw RuntimeException("Fatal exception, account component is null")


        val permissionService = component.permissionService
        findViewById<BottomNavigationView>(ViewIds.navigationView).menu.findItem(R.id.navigation_delivery).isVisible = permissionService.isAdmin
        findViewById<BottomNavigationView>(ViewIds.navigationView).menu.findItem(R.id.navigation_orders).isVisible = permissionService.hasFullAccess()
        // Full access wins over admin. With isAdmin true and hasFullAccess false, the orders item
        // is hidden and DriverOrdersView opens. With neither, SettingsView opens.
        if (permissionService.hasFullAccess())
            displayView(OrdersListView::class, backable = false)
        else if (permissionService.isAdmin)
            displayView(DriverOrdersView::class, backable = false)
        else
        displayView(SettingsView::class, backable = false)

    }

    val app: GoOrderApplication
        get() = application as GoOrderApplication

    /**
     * Whether this subscription ends after one delivery is decided by EventSubscriptions, not
     * here.
     */
    override fun isOneShot() = EventSubscriptions.isOneShot(this)

    /**
     * Bus errors are shown as a long ERROR info with the final flag true, while showThrowable uses
     * ALERT with false; a null throwable shows nothing.
     */
    public override fun onCallback(event: ThrowableEvent) {
        event.throwable?.let {
            findViewById<InfoDisplayView>(ViewIds.infoDisplayView).showInfo(exceptionConverterService.getMessage(it), InfoDisplayView.DURATION.LONG, InfoDisplayView.TYPE.ERROR, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        // Injection runs after the content view is set and before any injected field is used by
        // the listener or lifecycle callbacks below.
        app.applicationComponent.inject(this)

        // Each tap calls displayView, which re-checks the same item; returning true accepts the
        // selection.
        findViewById<BottomNavigationView>(ViewIds.navigationView).setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_settings -> {
                    displayView(SettingsView::class, backable = false)
                }
                R.id.navigation_orders -> {
                    displayView(OrdersListView::class, backable = false)
                }
                R.id.navigation_delivery -> {
                    displayView(DriverOrdersView::class, backable = false)
                }
            }

            true
        }

        // Only a fresh start forces the login screen; a recreation with saved state does not.
        if (savedInstanceState == null) {
            restartAtLogin()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        androidPermissionService.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()

        // Re-applies permissions that may have changed while paused; a visible SettingsView is
        // then told it is shown again.
        updateNavigationItems()
        (currentView as? SettingsView)?.onViewShown(true, false, false)

        // The sync lifecycle is started only for a logged-in account; on the login screen the
        // component is null.
        if (app.accountComponent != null) {
            syncHelper.onStart()
        }
    }

    override fun onStart() {
        super.onStart()
        eventBusService.subscribe(ThrowableEvent::class.java, this)
        // Role changes are delivered through a new adapter around eventListener on each start.
        eventBusService.subscribe(UserRoleChangedEvent::class.java, EventListenerAdapter(eventListener))

    }

    /**
     * Discards all views and pending dialogs, then clears the account component, which turns off
     * menu updates and the resume-time sync. LoginView is then shown as a non-backable screen.
     */
    override fun restartAtLogin() {
        destroyAllViews()
        app.applicationComponent.dialogHelper.clear()

        app.accountComponent = null

        displayView(LoginView::class, backable = false)
    }

    /**
     * Null throwables are ignored; otherwise the resolver turns the throwable into the message
     * shown as a long ALERT.
     */
    override fun showThrowable(throwable: Throwable?) {
        throwable?.let {
            findViewById<InfoDisplayView>(ViewIds.infoDisplayView).showInfo(exceptionConverterService.getMessage(throwable), InfoDisplayView.DURATION.LONG, InfoDisplayView.TYPE.ALERT, false)
        }
    }

    override fun showErrorMessage(message: String?) {
        message?.let {
            findViewById<InfoDisplayView>(ViewIds.infoDisplayView).showInfo(message, InfoDisplayView.DURATION.LONG, InfoDisplayView.TYPE.ALERT, false)
        }
    }

    /**
     * Keeps the bar's checked item matching the requested screen even when navigation starts from
     * code; other classes such as LoginView leave the current check unchanged.
     */
    override fun <ViewModel : AsyncState> displayView(baseViewClass: KClass<out BaseView<out ViewModel, *>>, tag: String?, backable: Boolean, injectDataAction: ((ViewModel) -> Unit)?) {
        if (baseViewClass == SettingsView::class) {
            val item = findViewById<BottomNavigationView>(ViewIds.navigationView).menu.findItem(R.id.navigation_settings)
            item.isChecked = true
        }
        else if (baseViewClass == DriverOrdersView::class) {
            val item = findViewById<BottomNavigationView>(ViewIds.navigationView).menu.findItem(R.id.navigation_delivery)
            item.isChecked = true
        }
        else if (baseViewClass == OrdersListView::class) {
            val item = findViewById<BottomNavigationView>(ViewIds.navigationView).menu.findItem(R.id.navigation_orders)
            item.isChecked = true
        }

        super.displayView(baseViewClass, tag, backable, injectDataAction)
    }

    /**
     * Each access starts a Fade-in delayed transition on its container, so view changes made right
     * after it are animated; the three containers differ only in view id.
     */
    override val frameContainer: ViewGroup get() {
        TransitionManager.beginDelayedTransition(findViewById(ViewIds.dialogContainer), Fade(Fade.IN))
        return findViewById(ViewIds.dialogContainer)
    }

    override val secondaryContainer: ViewGroup get() {
        TransitionManager.beginDelayedTransition(findViewById(ViewIds.fullscreenContainer), Fade(Fade.IN))
        return findViewById(ViewIds.fullscreenContainer)
    }

    override val primaryContainer: ViewGroup get() {
        TransitionManager.beginDelayedTransition(findViewById(ViewIds.mainContainer), Fade(Fade.IN))
        return findViewById(ViewIds.mainContainer)
    }
}
