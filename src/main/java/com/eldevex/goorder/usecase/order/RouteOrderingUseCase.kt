/*
 * Proposes a visiting order for the orders' addresses, starting from the device's current
 * location. Each order's address becomes a text line, is geocoded through the location service,
 * and the resulting points are chained greedily by great-circle distance. Orders without a street
 * and addresses the service cannot resolve are dropped silently, so the route can be shorter than
 * the input list.
 */
package com.eldevex.goorder.usecase.order

import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.utils.StringUtils
import com.eldevex.goorder.domain.exception.CurrentLocationNotFoundException
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService
import com.eldevex.goorder.domain.model.other.GeoLocation
import com.eldevex.provider.goorder.domain.model.contact.Address
import com.eldevex.provider.goorder.domain.model.order.Order
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class RouteOrderingUseCase(
    useCaseInfo: TaskDependencies,
    private val locationService: LocationTrackingService
) : SimpleObservableTask<List<Order>, List<GeoLocation>>(useCaseInfo) {

    /**
     * Mean Earth radius in kilometres, which makes haversineDistance return kilometres.
     */
    private val earthRadiusKm = 6371.0

    /**
     * Street "Oak St", buildNr "5", flatNr "2" and city "Springfield" give "Oak St 5/2,
     * Springfield"; flatNr is used only when buildNr exists, and an empty street yields null.
     */
    private fun formatAddress(address: Address): String? {
        if (StringUtils.isEmpty(address.street)) return null

        var addressString = address.street
        if (StringUtils.isNotEmpty(address.buildNr)) {
            addressString += " ${address.buildNr}"
            if (StringUtils.isNotEmpty(address.flatNr)) addressString += "/${address.flatNr}"
        }
        if (StringUtils.isNotEmpty(address.city)) {
            if (addressString.isNotEmpty()) addressString += ", "
            addressString += address.city
        }
        return addressString
    }

    @Throws(CurrentLocationNotFoundException::class)
    override fun execute(param: List<Order>): List<GeoLocation> {
        // A var because it moves to each chosen stop; with no current location, the exception is
        // thrown before any geocoding happens.
        var currentLocation = locationService.current
            ?: throw CurrentLocationNotFoundException()

        val addresses = param
            .mapNotNull { formatAddress(it.address) }

        val locations = addresses
            .mapNotNull { locationService.find(it) }
            .toMutableList()

        // greedy route: always go to the nearest remaining location
        val recommendedRoute = mutableListOf<GeoLocation>()
        // Each pass measures every remaining point from the current one, so n points cost about
        // n²/2 distance computations. The list is non-empty, so minByOrNull always finds an entry
        // and each pass removes one point, which ends the loop. Among equal distances, HashMap
        // iteration order decides which point is picked. Equal points share one map key, but
        // remove deletes only one list entry, so the copy is picked on a later pass at distance
        // zero.
        while (locations.isNotEmpty()) {
            val distances = HashMap<GeoLocation, Double>()
            locations.forEach { distances[it] = distanceBetween(currentLocation, it) }

            val nearestLocation = distances.minByOrNull { it.value }

            nearestLocation?.let {
                currentLocation = it.key
                recommendedRoute.add(currentLocation)
                locations.remove(currentLocation)
            }
        }

        return recommendedRoute
    }

    // great-circle distance in kilometres (haversine formula)
    fun haversineDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val latDistance = Math.toRadians(lat1 - lat2)
        val lngDistance = Math.toRadians(lng1 - lng2)
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(lngDistance / 2) * sin(lngDistance / 2)
        // a is the haversine of the central angle and c is that angle in radians; for example, one
        // degree of latitude gives c ≈ 0.01745, or about 111.2 km.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return earthRadiusKm * c
    }

    private fun distanceBetween(source: GeoLocation, destination: GeoLocation): Double {
        return haversineDistance(source.latitude, source.longitude, destination.latitude, destination.longitude)
    }
}
