package com.eldevex.goorder

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.util.Locale

/**
 * The device's geocoder (Android's location services find the position of an address): it knows the addresses the
 * device was told of ([Device.place]) and finds no other. Robolectric's own answers only its callback form.
 */
@Implements(Geocoder::class)
class ShadowPlaces {
    companion object {
        /**
         * Static, because Robolectric makes a shadow per Geocoder. The reset method clears it
         * between tests.
         */
        val places = mutableMapOf<String, Pair<Double, Double>>()

        @Resetter @JvmStatic
        fun reset() = places.clear()
    }

    /**
     * Only the exact address string matches. The result is empty or one Address, and a maxResults
     * of 0 gives an empty list.
     */
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        listOfNotNull(places[locationName]?.let { (lat, lng) -> Address(Locale.getDefault()).apply { latitude = lat; longitude = lng } }).take(maxResults)
}
