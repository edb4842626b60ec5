/*
 * Drives the driver's orders screen end to end through JobFixture. Before each test, three
 * delivery orders are added to job.server for venue 101. A driver then logs in, and the tests read
 * the order-number labels and route check boxes from the rendered views. One test searches,
 * applies the driver filter and opens an order in the DRIVER context. One shows that a driver
 * without full access gets only his own delivery. One walks the route from the permission request,
 * through a missing position, to the maps intent. ShadowPlaces is installed as a Robolectric
 * shadow.
 */
package com.eldevex.goorder.ui.driverorders

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import com.eldevex.goorder.JobFixture
import com.eldevex.goorder.ShadowPlaces
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.order.OrderView
import com.eldevex.goorder.ui.order.OrderViewContext
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

// The driver's jobs against the stand-in's seed and three more deliveries of venue 101: 1006 (ul. Dietla) is Jakub's
// (driver 501) like the seed's 1002 (ul. Karmelicka), 1007 has no driver, 1008 is Tomasz's (driver 502).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = [ShadowPlaces::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DriverJobsTest {
    @get:Rule
    val job = JobFixture()

    @Before
    fun deliveries() {
        for ((id, rest) in listOf("1006" to """"tracking_status":"READY","address":{"street":"ul. Dietla","build_nr":"50","flat_nr":"2","city":"Kraków"},"driver":{"id":501},"confirmed_at":"now-10m"""",
            "1007" to """"tracking_status":"READY","address":{"street":"ul. Basztowa","build_nr":"15","city":"Kraków"},"confirmed_at":"now-20m"""",
            "1008" to """"tracking_status":"DELIVERY","address":{"street":"ul. Grodzka","build_nr":"20","city":"Kraków"},"driver":{"id":502},"confirmed_at":"now-20m"""")) {
            // Every order shares the same base JSON and differs only by its tail in rest, which is
            // spliced in as the last fields; relative times such as now-20m stay as strings in the
            // JSON.
            job.server.addOrder(101, JsonParser.parseString("""{"id":"$id","status":"ACCEPTED","type":"DELIVERY","store_id":11,"payment_status":"PAID",
                "items":[],"total_money":{"amount":40,"currency":"PLN"},"created_at":"now-20m","estimated_preparation_at":"now+5m",$rest}""").asJsonObject)
        }
    }

    // the order numbers shown by the screen on top: the list's rows, or the route's rows (with their check boxes)
    private fun numbers() = job.device.views().filter { it.id == ViewIds.orderNumberLabel }.map { (it as TextView).text.toString() }.toList()
    /**
     * Takes the visible children of ordersContainer in layout order and the navigate check box of
     * each; it is only used on the route screen, where rows carry one.
     */
    private fun boxes() = job.activity.findViewById<ViewGroup>(ViewIds.ordersContainer).children.filter { it.isShown }.map { it.findViewById<CheckBox>(ViewIds.navigateCheckBox) }.toList()

    /**
     * Waits up to 10 s for the list to match, then asserts, so a timeout still reports the numbers
     * actually shown.
     */
    private fun logIn(login: String, password: String, expected: List<String>) {
        job.logIn(login, password)
        job.device.wait(10.0) { numbers() == expected }
        assertEquals(expected, numbers())
    }

    @Test
    fun theDriverSeesHisAndUnassignedDeliveriesSearchesFiltersAndOpensOneAsDriver() {
        // Driver 501 gets his own 1006 and 1002 plus the unassigned 1007, but not 1008 of driver
        // 502, in the order the list shows them.
        logIn("jakub.nowak", "kierowca123", listOf("#1006", "#1007", "#1002"))
        // The search text matches only 1006's street; typing an empty string afterwards brings the
        // full list back.
        job.device.type("searchValueInput", "dietla")
        job.device.wait(3.0) { numbers().size == 1 }
        assertEquals(listOf("#1006"), numbers())
        job.device.type("searchValueInput", "")

        // the driver's own filter: without ready orders
        job.device.tap("filterOrdersButton")
        // Waits until the filter sheet has shown its status options.
        job.device.wait(5.0) { job.device.find("readyTrackingStatus") != null }
        // A driver's filter offers neither a driver dropdown nor an order type toggle; the elvis
        // returns whichever one is found, so either one showing makes this fail.
        assertEquals("no order types or drivers to pick", null, job.device.find("driverDropdown") ?: job.device.find("typeToggle"))
        // Unticking READY and saving removes 1006 and 1007; the wait also requires the screen to
        // be back on DriverOrdersView.
        job.device.tap("readyTrackingStatus")
        job.device.tap("saveOrderFilterButton")
        job.device.wait(5.0) { job.screen == "DriverOrdersView" && numbers() == listOf("#1002") }
        assertEquals(listOf("#1002"), numbers())

        job.device.tap("#1002")
        job.device.settle()
        // The opened OrderView is found among the activity's tagged views; single() fails if there
        // is none or more than one.
        val order = job.activity.viewsByTag.values.filterIsInstance<OrderView>().single().presenter.viewModel
        // Its view model must hold order 1002 and the DRIVER view context.
        assertEquals(listOf("#1002", OrderViewContext.DRIVER), listOf("#" + order.order?.id, order.viewContext))
    }

    @Test
    fun aDriverWithoutFullAccessSeesOnlyHisOwnDeliveries() {
        // The second driver gets only his own 1008, without the unassigned 1007.
        logIn("tomasz.wisniewski", "kierowca456", listOf("#1008"))
    }

    @Test
    fun theRouteRunsFromThePositionThroughTheCheckedDeliveriesInTheMapsApp() {
        logIn("jakub.nowak", "kierowca123", listOf("#1006", "#1007", "#1002"))
        // The first tap opens the route screen, which lists only the driver's own deliveries (1007
        // is left out), and every row starts checked.
        job.device.tap("startNavigationButton")
        job.device.wait(5.0) { numbers() == listOf("#1002", "#1006") }
        // The Boolean is appended to the number list so one assert covers both the rows and their
        // boxes.
        assertEquals("the driver's own deliveries, checked", listOf("#1002", "#1006", true), numbers() + boxes().all { it.isChecked })

        // no location permission: it is asked for
        job.device.tap("startNavigationButton")
        // Without location permission, the tap requests fine and then coarse location, in that
        // order.
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), shadowOf(job.activity).lastRequestedPermission.requestedPermissions.toList())
        job.device.permissions(listOf("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION"), true)
        // no position yet
        job.device.tap("startNavigationButton")
        // With permission granted but no position known yet, the tap shows a message and the
        // screen stays on NavigationView.
        job.device.wait(5.0) { job.device.find("Nie można uzyskać obecnej lokalizacji, spróbuj ponownie za moment") != null }
        assertEquals("NavigationView", job.screen)

        // Both delivery addresses are given coordinates, and the device position is then set close
        // to 1006's address; the one-second wait lets the position arrive.
        job.device.place(50.0680, 19.9290, "ul. Karmelicka 45/12, Kraków")
        job.device.place(50.0530, 19.9420, "ul. Dietla 50/2, Kraków")
        job.device.location(50.0540, 19.9430)
        job.device.wait(1.0)
        // nothing checked: nothing starts
        boxes().forEach { it.performClick() }
        job.device.tap("startNavigationButton")
        assertEquals("Wybierz zamówienia do dostarczenia", ShadowToast.getTextOfLatestToast())

        // both: the nearest first, from the position near ul. Dietla
        boxes().forEach { it.performClick() }
        // Clicking again rechecks both. Because the position lies near 1006's address, 1006
        // becomes the first destination, and the maps app is launched while the app returns to the
        // orders list.
        job.device.tap("startNavigationButton")
        job.device.wait(10.0) { job.screen == "DriverOrdersView" }
        val maps = shadowOf(job.app).nextStartedActivity // the latest
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The daddr value joins the address texts given to device.place with +to:, unencoded and
        // in visiting order: 1006 first, then 1002.
        assertEquals("http://maps.google.com/maps?daddr=ul. Dietla 50/2, Kraków+to:ul. Karmelicka 45/12, Kraków", maps.dataString)
        assertEquals("DriverOrdersView", job.screen)
    }
}
