/*
 * Runs the manager's order list end to end through JobFixture: it logs in, waits for the list,
 * then reads rows, types searches, taps controls and checks labels, colours, the new-order alarm
 * and the stored filter. rows() keeps only the RecyclerView children that have an order number
 * label, and numbers() and label() read text from those rows. Each action is followed by a wait on
 * a condition, because the list updates after sync and input rather than at once.
 */
package com.eldevex.goorder.ui.detail

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.goorder.JobFixture
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The manager's list of today's orders against the stand-in's seed: A-101 (1001) waits for acceptance, 1002 is in
// preparation with a driver, 1003 is ready for pick-up; 1004 (CONFIRMED) and 1005 (RECEIVED) are not on the list.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy Path of Material's shapes takes minutes
class OrdersListJobsTest {
    @get:Rule
    val job = JobFixture()

    private fun rows(): List<View> =
        job.activity.findViewById<RecyclerView>(ViewIds.orderList).children.filter { it.findViewById<View>(ViewIds.orderNumberLabel) != null }.toList()
    private fun View.label(id: Int): TextView = findViewById(id)
    private fun numbers() = rows().map { it.label(ViewIds.orderNumberLabel).text.toString() }
    /**
     * Resolves a colour resource to the int that currentTextColor returns, so the two can be
     * compared directly.
     */
    private fun color(id: Int) = ContextCompat.getColor(job.app, id)

    private fun logIn() {
        job.logIn("anna.kowalska", "pierogi123")
        // Three rows is the list's size after the first sync, so reaching it means the synced
        // orders are shown.
        job.device.wait(10.0) { rows().size == 3 }
    }

    @Test
    fun eachRowShowsItsOrderAndOpensIt() {
        logIn()
        assertEquals(listOf("#1001 - WWW-5531", "#1002", "#1003"), numbers())
        // Destructures the rows in list order, matching the numbers just asserted.
        val (waiting, preparing, pickUp) = rows()
        assertEquals(listOf("Gotówka", "86.00 PLN", "ul. Długa 27/5, Kraków", "BRAK KIEROWCY", "● Nowe"),
            listOf(ViewIds.paymentLabel, ViewIds.priceLabel, ViewIds.addressLabel, ViewIds.driverLabel, ViewIds.statusLabel).map { waiting.label(it).text.toString() })
        assertTrue(waiting.label(ViewIds.timeLabel).text.startsWith("- 0:0"))
        assertEquals(color(R.color.text_red), waiting.label(ViewIds.statusLabel).currentTextColor)
        assertEquals(listOf("Jakub Nowak", "● W przygotowaniu"), listOf(preparing.label(ViewIds.driverLabel).text.toString(), preparing.label(ViewIds.statusLabel).text.toString()))
        assertEquals(listOf("Odbiór osobisty", "● Gotowe"), listOf(pickUp.label(ViewIds.addressLabel).text.toString(), pickUp.label(ViewIds.statusLabel).text.toString()))
        assertFalse("no driver for a pick-up", pickUp.label(ViewIds.driverLabel).isShown)
        assertTrue("late: red and negative", pickUp.label(ViewIds.timeLabel).text.startsWith("-0:") && pickUp.label(ViewIds.timeLabel).currentTextColor == color(R.color.text_red))
        // distinct() giving only GONE means no row shows the new-order indicator.
        assertEquals("orders of the first sync are not new", listOf(View.GONE), rows().map { it.findViewById<View>(ViewIds.newOrderIndicatorView).visibility }.distinct())

        // Tapping the row by its number text opens the detail screen, which must show the same
        // number.
        job.device.tap("#1002")
        job.device.settle()
        assertEquals("OrderView", job.screen)
        assertEquals("#1002", (job.device.find("orderNumberLabel") as TextView).text.toString())
    }

    @Test
    fun searchNarrowsTheListByNumberAddressOrClient() {
        logIn()
        val all = numbers()
        // Each pair is a search text and the rows it must leave. The client search expects all[0]
        // because that row's label holds more than the bare number, and the empty text brings back
        // every row.
        for ((text, found) in listOf("karmelicka" to listOf("#1002"), "A-103" to listOf("#1003"), "Marta" to listOf(all[0]), "" to all)) {
            job.device.type("searchValueInput", text)
            // The wait covers the delay between typing and the list refreshing; the assertion then
            // reports the search text if it fails.
            job.device.wait(3.0) { numbers() == found }
            assertEquals(text, found, numbers())
        }
    }

    @Test
    fun aNewOrderShowsWithoutARestartAndSoundsTheAlarmWhileTheSoundIsOn() {
        logIn()

        // The order is added only on the server side, so it has to reach the list through the app
        // while it keeps running.
        val added = job.server.addOrder(101, JsonParser.parseString("""{"number":"A-106","status":"WAITING_FOR_ACCEPTED","tracking_status":"NEW",
            "type":"PICK_UP","store_id":11,"payment_status":"OPEN","items":[],"total_money":{"amount":30,"currency":"PLN"},
            "confirmed_at":"now","created_at":"now"}""").asJsonObject)
        job.device.wait(20.0) { rows().size == 4 }
        // The new order sorts first and carries the id the server gave it.
        assertEquals("#" + added["id"].asString, numbers()[0])
        assertEquals(View.VISIBLE, rows()[0].findViewById<View>(ViewIds.newOrderIndicatorView).visibility)
        assertTrue(job.device.ringing)

        // off: the alarm stops; on again: the choice is stored and shown (a stopped Ringtone plays again only through
        // the system's remote ringtone player, which Robolectric lacks, so the sound itself is not heard here)
        val icon = { shadowOf(job.activity.findViewById<ImageButton>(ViewIds.soundNotificationButton).drawable).createdFromResId }
        job.device.tap("soundNotificationButton")
        assertFalse(job.device.ringing)
        // Both the stored switch and the button's icon follow the tap.
        assertEquals(listOf(false, R.drawable.ic_volume_off), listOf(job.settings.isSoundEnabled, icon()))
        job.device.tap("soundNotificationButton")
        assertEquals(listOf(true, R.drawable.ic_volume_up), listOf(job.settings.isSoundEnabled, icon()))
    }

    // opens the filter, picks (a toggle's id name or text, or dropdown=item), saves, and waits for the list to show [expected]
    private fun filter(expected: List<String>, vararg picks: String) {
        job.device.tap("filterOrdersButton")
        // Text in the payment dropdown means the filter screen has loaded its data, so picks can
        // be made.
        job.device.wait(5.0) { (job.device.find("paymentMethodDropdown") as? TextView)?.text?.isNotEmpty() == true }
        for (pick in picks) {
            // A pick with "=" selects the item after it in the dropdown named before it; any other
            // pick is a tap on a view id or text.
            if (pick.contains('=')) job.device.select(pick.substringBefore('='), pick.substringAfter('=')) else job.device.tap(pick)
        }
        job.device.tap("saveOrderFilterButton")
        // Waits until the list screen is back and shows the expected numbers.
        job.device.wait(5.0) { job.screen == "OrdersListView" && numbers() == expected }
        assertEquals(expected, numbers())
    }

    @Test
    fun theFilterDecidesWhatTheListShowsInItsOrderAndIsKeptAcrossARestart() {
        logIn()
        // without new orders, the nearest preparation time first
        filter(listOf("#1003", "#1002"), "newTrackingStatus", "estimatedPreparationSort")

        // Destroying the activity and launching a new one shows that the filter is restored from
        // storage, not kept in memory.
        job.device.launched.pause().stop().destroy()
        job.launch()
        job.device.wait(20.0) { job.screen == "OrdersListView" && rows().isNotEmpty() }
        assertEquals(listOf("#1003", "#1002"), numbers())

        filter(listOf("#1002"), "pickUpOrderType", "Pierogarnia u Zosi - Kazimierz", "paymentMethodDropdown=Przelewy24", "driverDropdown=Jakub Nowak")
        val stored = job.settings.getFilter(OrderFilter.OrderFilterType.MANAGER_VIEW)!!
        // The payment method and the driver are stored by id: payment method 3 and driver 501.
        assertEquals(listOf(3L, 501L), listOf(stored.paymentMethodId, (stored.driverFilter as OrderFilter.DriverFilter.SingleDriverFilter).driverId))

        // Reset brings back all three orders in the default sort.
        filter(listOf("#1001 - WWW-5531", "#1002", "#1003"), "resetButton")
    }
}
