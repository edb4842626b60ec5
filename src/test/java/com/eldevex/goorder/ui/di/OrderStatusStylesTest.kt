/*
 * Checks, under Robolectric so that colour resources resolve, that OrderStatusStyles.Companion
 * gives each of the five listed TrackingStatus values its expected label, text colour and
 * background, comparing all three in one loop over an expected map.
 */
package com.eldevex.goorder.ui.di

import androidx.core.content.ContextCompat
import com.eldevex.goorder.R
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderStatusStylesTest {
    @Test
    fun eachTrackingStatusHasItsNameColourAndMark() {
        val styles = OrderStatusStyles.Companion
        val expected = mapOf(
            TrackingStatus.NEW to Triple("Nowe", R.color.text_red, styles.redStatusBackground()),
            TrackingStatus.PREPARATION to Triple("W przygotowaniu", R.color.text_green_light, styles.greenStatusBackground()),
            TrackingStatus.READY to Triple("Gotowe", R.color.common_yellow, styles.yellowStatusBackground()),
            TrackingStatus.DELIVERY to Triple("W dostawie", R.color.text_blue, styles.blueStatusBackground()),
            TrackingStatus.RECEIVED to Triple("Dostarczono", R.color.text_grey_lt, null))
        for ((status, style) in expected) {
            assertEquals(style.first, styles.statusLabel(status))
            // The colour resource is resolved through the application context before the
            // comparison, so statusTextColor must return a colour int and not a resource id; the
            // status name is the failure message.
            assertEquals(status.name, ContextCompat.getColor(RuntimeEnvironment.getApplication(), style.second), styles.statusTextColor(status))
            // assertSame, not assertEquals: the background must be the same object that the
            // matching Companion call returned, and RECEIVED expects null, that is, no background
            // at all.
            assertSame(status.name, style.third, styles.statusBackground(status))
        }
    }
}
