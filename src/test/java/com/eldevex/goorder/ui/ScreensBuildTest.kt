/*
 * Builds each listed screen view on an activity hosted by Robolectric with the app theme applied.
 * Each built view's context must be that activity, so every layout must inflate on it. A further
 * lookup checks that the orders list's single independent view, a LocationTrackingRequiredView,
 * holds the same activity.
 */
package com.eldevex.goorder.ui

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.common_ui.mvvm.BaseView
import com.eldevex.common_ui.mvvm.MvvmFrameworkTest
import com.eldevex.goorder.R
import com.eldevex.goorder.ui.common.LocationTrackingRequiredView
import com.eldevex.goorder.ui.detail.OrdersListView
import com.eldevex.goorder.ui.driverorders.DriverOrdersView
import com.eldevex.goorder.ui.history.SettingsView
import com.eldevex.goorder.ui.inject.order.NavigationView
import com.eldevex.goorder.ui.login.LoginView
import com.eldevex.goorder.ui.login2.SupportView
import com.eldevex.goorder.ui.onboarding.UpdateDialog
import com.eldevex.goorder.ui.order.OrderView
import com.eldevex.goorder.ui.order.confirmClose.ConfirmCloseView
import com.eldevex.goorder.ui.order.driverPicker.PickDriverView
import com.eldevex.goorder.ui.order.pickTrackingStatus.PickTrackingStatusView
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentView
import com.eldevex.goorder.ui.order.preparationTime.PreparationTimeView
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonView
import com.eldevex.goorder.ui.orderfilter.OrderFilterView
import com.eldevex.goorder.ui.settings.server.StartView
import com.eldevex.goorder.ui.settings.server.type.RemoteConnectionView
import com.eldevex.goorder.ui.settings.sync.VenueListView
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class ScreensBuildTest {
    // each screen is made as the activity makes it: on the activity (its theme) with its layout's views at the types it looks them up as
    @Test
    fun everyScreenBuildsOnTheActivityWithItsLayout() {
        val host = Robolectric.buildActivity(MvvmFrameworkTest.Host::class.java).setup().get()
        // The theme is applied before any screen is built, so every layout inflates against the
        // app's style attributes.
        host.theme.applyStyle(R.style.AppTheme, true)
        val screens: List<KClass<out BaseView<out AsyncState, *>>> = listOf(
            LoginView::class, StartView::class, VenueListView::class, RemoteConnectionView::class, SettingsView::class,
            UpdateDialog::class, SupportView::class, OrdersListView::class, DriverOrdersView::class, OrderView::class,
            ConfirmCloseView::class, RejectReasonView::class, PickTrackingStatusView::class, PickPaymentView::class,
            PickDriverView::class, OrderFilterView::class, NavigationView::class, PreparationTimeView::class
        )
        for (screen in screens) {
            // The screen's class name is the key, and the second element of the returned pair is
            // the view.
            val view = host.getOrCreateView(screen, screen.java.name).second
            assertSame(host, view.context)
        }
        // This uses a key other than the class name used in the loop.
        val list = host.getOrCreateView(OrdersListView::class, "list").second
        assertSame(host, (list.getIndependentViews().single() as LocationTrackingRequiredView).activity)
    }
}
