/*
 * Drives the order details screen and its actions end to end through JobFixture, against
 * job.server's orders for venue 101. It covers display and the static map request, accepting with
 * minutes or at the client's time, rejecting, status changes and driver assignment. It also covers
 * a driver's delivery and close, paying before closing, the next-status table with time left, and
 * the call and navigate intents. Extra orders are copies of a seeded order's JSON with a new id
 * and changed fields, added back to the server. Server state is read through order(id), and list
 * rows through row, which climbs from the matching number text to its RecyclerView item. Picasso
 * is replaced before each test so map requests are recorded and answered with a blank bitmap.
 */
package com.eldevex.goorder.ui.order

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eldevex.goorder.JobFixture
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import java.text.SimpleDateFormat

// An order's screen and its actions against the stand-in's seed (venue 101): 1001 waits for acceptance (delivery,
// unpaid), 1002 is in preparation (delivery, paid, driver Jakub Nowak), 1003 is ready for pick-up (unpaid, discount).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderJobsTest {
    @get:Rule
    val job = JobFixture()
    private val device get() = job.device

    private fun text(id: String) = (device.find(id) as TextView).text.toString()
    /**
     * All TextView texts under the view with that id, in device.views order; the !! fails at once
     * if the id is not on screen.
     */
    private fun texts(id: String) = device.views(device.find(id)!!).mapNotNull { (it as? TextView)?.text?.toString() }.toList()
    /**
     * The server's current JSON for that id; first throws if the order is absent.
     */
    private fun order(id: String): JsonObject = job.server.orders(101).first { it["id"].asString == id }
    /**
     * Parses ISO-8601 times with an offset into epoch milliseconds.
     */
    private fun time(date: String) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(date).time
    private fun until(condition: () -> Boolean) = device.wait(10.0, condition)
    /**
     * Taps each target in turn, settling after every tap.
     */
    private fun tap(vararg targets: String) = targets.forEach { device.tap(it); device.settle() }

    private fun open(number: String, login: String = "anna.kowalska", password: String = "pierogi123") {
        job.logIn(login, password)
        until { device.find(number) != null }
        tap(number)
        until { job.screen == "OrderView" }
    }

    /** Back on the list, waits until the row of that order number (null once the order left the list) shows what it should. */
    private fun listShows(number: String, shows: (List<String>?) -> Boolean): Boolean {
        // Returns the final check, so the caller can assert it even after the wait times out.
        if (job.screen != "OrdersListView") tap("backButton")
        until { job.screen == "OrdersListView" && shows(row(number)) }
        return shows(row(number))
    }

    /** The texts of the list's row of that order number, looked up in the orders list only (a leaving screen may still show the number). */
    private fun row(number: String): List<String>? {
        // Searches only inside orderList; returns null when no text equals the number.
        var view = device.views(job.activity.findViewById(ViewIds.orderList)).firstOrNull { (it as? TextView)?.text?.toString() == number } ?: return null
        // Climbs parents until it reaches the direct child of the RecyclerView, which is the whole
        // row item.
        while (view.parent !is RecyclerView) view = view.parent as View
        return device.views(view).mapNotNull { (it as? TextView)?.text?.toString() }.toList()
    }

    @Test
    fun screenShowsTheOrderAndAsksForItsMap() {
        open("#1001 - WWW-5531")
        assertEquals(listOf("#1001 - WWW-5531", "Nowe", "Gotówka", "nieopłacona", "86.00 PLN", "w tym dostawa 8.00 PLN", "ul. Długa 27/5, Kraków", "brak",
            "+48 601 234 567", "Marta Zielińska, Domofon 5", "Proszę o sztućce", "Pierogarnia u Zosi - Stare Miasto", "Tak szybko jak to możliwe", "-, "),
            listOf("orderNumberLabel", "statusLabel", "paymentLabel", "paymentStatusLabel", "priceLabel", "deliveryPriceLabel", "addressLabel", "driverLabel",
                "phoneLabel", "clientLabel", "commentLabel", "shopLabel", "realizationLabel", "estimatedTimeLabel").map(::text))
        // The order has only just come, so the time left reads as minus zero minutes.
        assertTrue("waiting since it came", text("estimatedTimeDiffLabel").startsWith("- 0:0"))
        assertEquals(listOf("2x", "Pierogi ruskie", "48.00 PLN", "+ 1x Skwarki", "1x", "Żurek w chlebie", "26.00 PLN"), texts("ordersContainer"))
        // the map of the address is asked for, and shown once it loads
        until { device.find("mapImageView") != null }
        // Exactly one map request was made, for the URL-encoded address at 640x320 and zoom 15, as
        // recorded by the handler below.
        assertEquals(listOf("https://maps.googleapis.com/maps/api/staticmap?size=640x320&zoom=15&markers=ul.%20D%C5%82uga%2027%2F5%2C%20Krak%C3%B3w"), maps)
        // The progress view is gone once the bitmap has loaded.
        assertTrue(device.find("mapImageProgress") == null)

        // closed before it was accepted (paid at the counter), an order has no preparation time: its row and its screen show none
        job.server.addOrder(101, order("1001").apply { addProperty("id", "1007"); remove("source"); addProperty("status", "CLOSED") })
        // The copy's row must first appear on the list before it can be opened.
        assertTrue(listShows("#1007") { it != null })
        tap("#1007")
        until { job.screen == "OrderView" && text("orderNumberLabel") == "#1007" }
        // An empty time-left label means there is no preparation time.
        assertEquals("", text("estimatedTimeDiffLabel"))
    }

    // no network here: Picasso (a new one for each test, its singleton cleared) answers the map with a test image
    private val maps = mutableListOf<String>()
    @Before
    fun mapsFromHere() {
        // Picasso.setSingletonInstance throws if an instance is already set, so the private
        // singleton field is nulled by reflection first.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Picasso.setSingletonInstance(Picasso.Builder(job.app).addRequestHandler(object : RequestHandler() {
            // Takes only requests to the static maps host; any other request is left to Picasso's
            // own handlers.
            override fun canHandleRequest(data: Request) = data.uri.host == "maps.googleapis.com"
            // Each load records the URI and returns a 64x32 bitmap marked as loaded from the
            // network.
            override fun load(request: Request, networkPolicy: Int) =
                Result(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).also { maps += request.uri.toString() }, Picasso.LoadedFrom.NETWORK)
        }).build())
    }

    @Test
    fun acceptWithMinutesOrAtTheClientsTime() {
        // 1006 copies 1001 with a pickup time two hours ahead, so its accept dialog offers the
        // client's time.
        job.server.addOrder(101, order("1001").apply { addProperty("id", "1006"); remove("source"); addProperty("pickup_at", "now+2h") })
        open("#1001 - WWW-5531")
        tap("confirmOrderButton", "timeButton30")
        until { device.find("Gotowe") != null }
        assertEquals("ACCEPTED", order("1001")["status"].asString)
        // Accepting with 30 minutes puts estimated_preparation_at about 30 minutes from now,
        // within 90 s.
        assertEquals(System.currentTimeMillis() + 30 * 60_000.0, time(order("1001")["estimated_preparation_at"].asString).toDouble(), 90_000.0)
        // The label shows 0:29 or 0:30, depending on how many seconds have passed.
        assertTrue(text("estimatedTimeDiffLabel") in setOf("0:29", "0:30"))
        assertTrue(listShows("#1001 - WWW-5531") { "● W przygotowaniu" in it.orEmpty() })

        // For 1006 the pickup date shows, and pickTimeButton accepts it with the estimated time
        // equal to pickup_at.
        tap("#1006", "confirmOrderButton")
        assertTrue(device.find("pickupDateLabel") != null)
        tap("pickTimeButton")
        until { order("1006")["status"].asString == "ACCEPTED" }
        assertEquals(order("1006")["pickup_at"].asString, order("1006")["estimated_preparation_at"].asString)
    }

    @Test
    fun rejectWithAReason() {
        open("#1001 - WWW-5531")
        tap("rejectOrderButton")
        device.type("reasonInput", "Brak składników")
        tap("confirmButton")
        // The reason text is sent along with REJECTED; the screen then returns to the list and the
        // row is gone.
        until { order("1001")["status"].asString == "REJECTED" }
        assertEquals("Brak składników", order("1001")["reason"].asString)
        until { job.screen == "OrdersListView" }
        assertTrue(listShows("#1001 - WWW-5531") { it == null })
    }

    @Test
    fun nextStatusButtonAndStatusPicker() {
        open("#1002")
        // From PREPARATION the button offers READY; after the tap it offers the next step,
        // DELIVERY.
        assertEquals("Gotowe", text("changeToNextStatusButton"))
        tap("changeToNextStatusButton")
        until { device.find("W dostawie") != null }
        assertEquals("READY", order("1002")["tracking_status"].asString)

        tap("changeStatusContainer")
        // The picker lists all five statuses and marks the current one.
        assertEquals(listOf("Nowe", "W przygotowaniu", "Gotowe (aktualny)", "W dostawie", "Dostarczono"), texts("trackingStatusContainer"))
        // Picking NEW, then one step forward, gives PREPARATION, shown with a bullet on the list
        // row.
        tap("newStatus", "changeStatusButton")
        until { order("1002")["tracking_status"].asString == "NEW" }
        until { text("changeToNextStatusButton") == "W przygotowaniu" }
        tap("changeToNextStatusButton")
        until { order("1002")["tracking_status"].asString == "PREPARATION" }
        assertTrue(listShows("#1002") { "● W przygotowaniu" in it.orEmpty() })
    }

    @Test
    fun managerAssignsOrClearsTheDriver() {
        open("#1002")
        tap("driverContainer")
        until { device.find("Tomasz Wiśniewski") != null }
        // The current driver comes first in the picker.
        assertEquals(listOf("Jakub Nowak (aktualny kierowca)", "Tomasz Wiśniewski"), texts("driversContainer"))
        tap("Tomasz Wiśniewski", "setDriverButton")
        until { text("driverLabel") == "Tomasz Wiśniewski" }
        // Setting the other driver sends id 502; clearing sends a JSON null, and the list row then
        // shows the missing-driver text.
        assertEquals(502, order("1002")["driver"].asJsonObject["id"].asInt)
        tap("driverContainer", "clearDriverButton")
        until { text("driverLabel") == "brak" }
        assertTrue(order("1002")["driver"].isJsonNull)
        assertTrue(listShows("#1002") { "BRAK KIEROWCY" in it.orEmpty() })
    }

    @Test
    fun driverTakesTheDeliveryAndClosesThePaidOrder() {
        // 3100 is a copy of 1002 in DELIVERY, unpaid, with payment_method_id 2.
        job.server.addOrder(101, order("1002").apply {
            addProperty("id", "3100"); addProperty("tracking_status", "DELIVERY"); addProperty("payment_status", "OPEN"); addProperty("payment_method_id", 2)
        })
        open("#1002", "jakub.nowak", "kierowca123")
        tap("driverContainer")
        until { device.find("setDriverButton") != null && texts("driversContainer").isNotEmpty() }
        // A driver sees only himself in the driver picker.
        assertEquals(listOf("Jakub Nowak (aktualny kierowca)"), texts("driversContainer"))
        tap("backButton")
        assertEquals("W dostawie", text("changeToNextStatusButton"))
        tap("changeToNextStatusButton")
        until { order("1002")["tracking_status"].asString == "DELIVERY" }
        // Moving to DELIVERY keeps driver 501 on the order.
        assertEquals(501, order("1002")["driver"].asJsonObject["id"].asInt)
        until { text("changeToNextStatusButton") == "Dostarczono" }
        tap("changeToNextStatusButton")
        // From DELIVERY the next step opens a confirm-close screen; confirming closes the order as
        // RECEIVED.
        assertEquals("ConfirmCloseView", job.screen)
        tap("confirmButton")
        until { order("1002")["status"].asString == "CLOSED" }
        assertEquals("RECEIVED", order("1002")["tracking_status"].asString)
        // an unpaid one: the driver may take only the method the client picked (none is enabled for drivers)
        until { job.screen == "DriverOrdersView" && device.find("#3100") != null }
        tap("#3100", "changeToNextStatusButton")
        until { texts("paymentMethodContainer").isNotEmpty() }
        // For unpaid 3100 the close asks for payment and offers only the method the client chose.
        assertEquals(listOf("Karta przy odbiorze (wybrana przez klienta)"), texts("paymentMethodContainer"))
    }

    @Test
    fun unpaidOrderIsPaidThenClosedAndAClosedOneSaysSo() {
        open("#1003")
        assertEquals("zniżka 5.00 PLN", text("discountLabel"))
        tap("changeToNextStatusButton")
        until { device.find("Karta przy odbiorze") != null }
        // Unpaid 1003 shows its discount; the next-status step opens the payment methods.
        assertEquals(listOf("Gotówka", "Karta przy odbiorze"), texts("paymentMethodContainer"))
        tap("Karta przy odbiorze", "closeButton")
        until { order("1003")["status"].asString == "CLOSED" }
        // Choosing the card and closing stores PAID with method id 2, and the row leaves the list.
        assertEquals(listOf("PAID", "2"), listOf(order("1003")["payment_status"].asString, order("1003")["payment_method_id"].asString))
        until { job.screen == "OrdersListView" }
        assertTrue(listShows("#1003") { it == null })

        // another device closed 1002 meanwhile
        tap("#1002")
        // The server closes 1002 after its screen has opened, so the next-status tap gets the
        // closed-order message instead.
        job.server.addOrder(101, order("1002").apply { addProperty("status", "CLOSED") })
        tap("changeToNextStatusButton")
        until { device.find("Zamówienie jest zamknięte") != null }
        assertTrue(device.find("Zamówienie jest zamknięte") != null)
    }

    // The manager's next-status button per order type and tracking status, what it opens at READY, and the time left
    // (late: red and negative; under 20 min yellow, under an hour green, else white).
    @Test
    fun nextStatusTableAndTimeLeft() {
        // Each case is type, tracking status, estimated time and expected button text; DELIVERY
        // cases add a time-left prefix and a colour resource, for example now-5m gives a label
        // starting -0:0 in red.
        val cases = listOf(
            listOf("DELIVERY", "NEW", "now+2h", "W przygotowaniu", "1:5", R.color.text_white), listOf("DELIVERY", "PREPARATION", "now+30m", "Gotowe", "0:2", R.color.text_green),
            listOf("DELIVERY", "READY", "now+10m", "W dostawie", "0:0", R.color.text_yellow), listOf("DELIVERY", "DELIVERY", "now-5m", "Dostarczono", "-0:0", R.color.text_red),
            listOf("PICK_UP", "NEW", "now+2h", "W przygotowaniu"), listOf("PICK_UP", "PREPARATION", "now+2h", "Gotowe"),
            listOf("PICK_UP", "READY", "now+2h", "Dostarczono"), listOf("PICK_UP", "DELIVERY", "now+2h", "Dostarczono"))
        cases.forEachIndexed { i, case ->
            job.server.addOrder(101, order("1002").apply {
                // Case i becomes order 3000+i with number T-i, so the search finds it alone.
                addProperty("id", "${3000 + i}"); addProperty("number", "T-$i"); addProperty("type", case[0] as String)
                addProperty("tracking_status", case[1] as String); addProperty("estimated_preparation_at", case[2] as String)
            })
        }
        job.logIn("anna.kowalska", "pierogi123")
        cases.forEachIndexed { i, case ->
            device.type("searchValueInput", "T-$i")
            until { device.find("#${3000 + i}") != null }
            tap("#${3000 + i}")
            assertEquals("$case", case[3], text("changeToNextStatusButton"))
            // Only the four DELIVERY cases carry a time and a colour to check.
            if (case.size > 4) {
                val left = device.find("estimatedTimeDiffLabel") as TextView
                assertTrue("$case: ${left.text}", left.text.startsWith(case[4] as String))
                assertEquals("$case", ContextCompat.getColor(job.app, case[5] as Int), left.currentTextColor)
            }
            if (case[1] == "READY") {
                tap("changeToNextStatusButton")
                // At READY the button opens PickDriverView for deliveries and ConfirmCloseView for
                // pick-up; back then returns to the order.
                assertEquals(if (case[0] == "DELIVERY") "PickDriverView" else "ConfirmCloseView", job.screen)
                tap("backButton")
            }
            // Back to the list before the next case.
            tap("backButton")
        }
    }

    @Test
    fun callTheCustomerAndNavigateToTheAddress() {
        open("#1002")
        // The result of this first call is dropped; the assertion below expects only the two
        // intents from the taps.
        device.startedActivities()
        tap("phoneContainer", "addressContainer")
        // The phone row opens the dialler with the raw number, and the address row opens a maps
        // view with the address URL-encoded.
        assertEquals(listOf(Intent.ACTION_DIAL to "tel:+48 512 987 654", Intent.ACTION_VIEW to "http://maps.google.com/maps?daddr=ul.%20Karmelicka%2045%2F12%2C%20Krak%C3%B3w"),
            device.startedActivities().map { it.action to it.data.toString() })
    }
}
