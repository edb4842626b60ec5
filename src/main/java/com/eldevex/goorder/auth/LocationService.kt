/*
 * Tracks the device position through LocationManager and pushes it to the order service as the
 * coordinates of the signed-in user's driver record. It also turns address strings into
 * coordinates with a small in-memory cache. start() tears down any earlier registration and then,
 * for an admin with location permission, requests updates on a dedicated HandlerThread and seeds
 * lastLocationData from the last known or a one-time current location. Each fix replaces
 * lastLocationData and queues sendLocation on the task service, which throttles repeated sends of
 * an unchanged position. A LocationRestartEvent calls start() again, and a one-shot LogoutEvent
 * subscriber unregisters updates.
 */
package com.eldevex.goorder.auth

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.eldevex.common.utils.Task
import com.eldevex.common.utils.TaskUtils
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.domain.interfaces.services.EventBus
import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.interfaces.services.TaskService
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService
import com.eldevex.goorder.domain.model.other.GeoLocation
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber
import com.eldevex.goorder.domain.model.other.callback.EventSubscriptions
import com.eldevex.goorder.domain.model.other.callback.LocationRestartEvent
import com.eldevex.goorder.domain.model.other.callback.LogoutEvent
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.common.Coordinates
import app.goorder.service.OrderService
import java.io.IOException
import java.util.concurrent.Executor
import java.util.function.Consumer

class LocationService(
    private val userPreferenceService: SessionService,
    private val goOrderProvider: OrderService,
    private val userRoleService: PermissionService,
    private val taskService: TaskService,
    private val androidPermissionService: PermissionHelper,
    private val orderStorage: OrderSyncService,
    eventBusService: EventBus
) : LocationTrackingService, LocationListener, EventSubscriber<LocationRestartEvent> {

    /**
     * Adapts a Handler to Executor so the getCurrentLocation callback in start() runs on that
     * handler's looper thread.
     */
    class HandlerExecutor(private val handler: Handler) : Executor {
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    /**
     * Most recent fix, written from the location thread and the current-location callback and read
     * by sendLocation and getCurrent. It is null until a first position arrives.
     */
    private var lastLocationData: GeoLocation? = null
    /**
     * Last position sent and the time it was sent. Null and -1 mean nothing has been sent yet, so
     * the first available fix always passes the send check.
     */
    private var lastSentLocationData: GeoLocation? = null
    private var lastSentTime: Long = -1
    /**
     * Insertion-ordered, so keys.first() in find is the oldest added address; lookups do not
     * reorder entries.
     */
    private val addressToLocationCacheMap: LinkedHashMap<String, GeoLocation?> = LinkedHashMap()
    private val locationSubscriber: EventSubscriber<LogoutEvent>
    /**
     * Looper thread that receives location updates. It is replaced on each start and quit on
     * unregister.
     */
    private var locationThread: HandlerThread? = null
    private val locationManager = GoOrderApplication.instance
        .getSystemService(Context.LOCATION_SERVICE) as LocationManager


    private fun log(message: String) {
        Log.d("LocationService", message)
    }

    /**
     * Called at the top of start() so repeated starts do not leave an earlier listener or thread
     * running.
     */
    private fun unregisterLocationUpdates() {
        log("unregister location updates")
        locationManager.removeUpdates(this)
        locationThread?.quit()
    }

    /**
     * Subscribes this instance for restarts. The logout subscriber unsubscribes only itself and
     * stops updates, leaving the restart subscription in place.
     */
    init {
        locationSubscriber = object : EventSubscriber<LogoutEvent> {
            override fun onCallback(event: LogoutEvent) {
                eventBusService.unsubscribe(this)
                unregisterLocationUpdates()
            }

            override fun isOneShot(): Boolean {
                return true
            }
        }
        eventBusService.subscribe(LocationRestartEvent::class.java, this)
        eventBusService.subscribe(LogoutEvent::class.java, locationSubscriber)
    }


    /**
     * Cache hits return immediately. Otherwise the Geocoder is asked for up to five matches and
     * only the first is used. A null list, an empty list or an IOException yields null. Null
     * results are never cached, so an address that fails is geocoded again on each call. A result
     * keeps strAddress as its address text.
     */
    override fun find(strAddress: String): GeoLocation? {
        val cacheLocation = addressToLocationCacheMap[strAddress]
        if (cacheLocation != null) {
            return cacheLocation
        }
        val coder = Geocoder(GoOrderApplication.instance)
        var point: LatLng? = null
        try {
            var address: List<Address>? = coder.getFromLocationName(strAddress, 5)
                ?: return null
            if (address!!.isEmpty()) {
                return null
            }
            val location = address[0]
            point = LatLng(location.latitude, location.longitude)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (point != null) {
            // keep the cache bounded before adding a new entry
            while (addressToLocationCacheMap.size > 30) {
                addressToLocationCacheMap.remove(
                    addressToLocationCacheMap.keys.first()
                )
            }
            val result = GeoLocation(point.latitude, point.longitude, strAddress)
            addressToLocationCacheMap[strAddress] = result
            return result
        }
        return null
    }


    /**
     * On API 28 and later the device-wide location setting is checked; on older versions only the
     * GPS provider is checked.
     */
    override fun isConnected(): Boolean {
        return if (Build.VERSION.SDK_INT >= 28) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    override fun getCurrent(): GeoLocation? {
        return lastLocationData
    }

    /**
     * Sends nothing unless tracking is enabled, a fix exists and the account's userId maps to a
     * driver record. A send happens when the fix differs from the last one sent or when more than
     * 600000 ms (ten minutes) have passed. For example, the same fix seen five minutes after a
     * send is skipped, and seen eleven minutes after it is resent.
     */
    override fun sendLocation() {
        if (!userPreferenceService.isLocationTrackingEnabled()) {
            return
        }
        val currentLocation = lastLocationData
        if (currentLocation != null) {
            val terminal = orderStorage.getUserDriver(userPreferenceService.getAccount().userId)
            if (terminal != null
                && (lastSentLocationData != currentLocation || System.currentTimeMillis() - lastSentTime > 600000)
            ) {
                log("send location to app:${currentLocation.latitude} ${currentLocation.longitude}")
                goOrderProvider.updateDriverCoordinates(
                    terminal.id,
                    Coordinates(currentLocation.latitude, currentLocation.longitude)
                )
                // Recorded only after updateDriverCoordinates returns, so a call that throws
                // leaves the throttle state unchanged and the next call tries again.
                lastSentLocationData = currentLocation
                lastSentTime = System.currentTimeMillis()
            }
        }
    }

    override fun onCallback(event: LocationRestartEvent) {
        start()
    }

    /**
     * Runs on the location HandlerThread. The network send is handed to the task service so it
     * does not block that looper.
     */
    override fun onLocationChanged(location: Location) {
        log("location changed: ${location.latitude} ${location.longitude}")
        lastLocationData = GeoLocation(location.latitude, location.longitude, null)
        taskService.execute(object : Task {
            override fun execute() {
                sendLocation()
            }

            override fun onCancel() {
                TaskUtils.onCancel(this)
            }
        })
    }

    override fun onProviderDisabled(provider: String) {
        log("provider disabled: $provider")
    }

    override fun onProviderEnabled(provider: String) {
        log("provider enabled: $provider")
    }

    /**
     * Maps the three known provider status constants to names for the log; any other value is
     * logged as its number.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        var statusString = status.toString()
        when (status) {
            LocationProvider.AVAILABLE -> {
                statusString = "AVAILABLE"
            }
            LocationProvider.OUT_OF_SERVICE -> {
                statusString = "OUT_OF_SERVICE"
            }
            LocationProvider.TEMPORARILY_UNAVAILABLE -> {
                statusString = "TEMPORARILY_UNAVAILABLE"
            }
        }
        log("status changed provider: $provider status:$statusString")
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        unregisterLocationUpdates()
        // Updates are requested only when location permission is held and the user is an admin.
        // Otherwise only the send task at the end runs, using whatever fix was already stored.
        if (androidPermissionService.hasLocationPermission(GoOrderApplication.instance) && userRoleService.isAdmin()) {
            val handlerThread = HandlerThread("GoOrderLocationThread")
            locationThread = handlerThread
            handlerThread.start()
            val looper = handlerThread.looper

            // prefer GPS, fall back to the network provider
            val providers = locationManager.allProviders
            // When neither provider is listed, the method returns here, before the send task at
            // the end is queued.
            val provider = if (providers.contains(LocationManager.GPS_PROVIDER)) {
                LocationManager.GPS_PROVIDER
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                LocationManager.NETWORK_PROVIDER
            } else {
                return
            }

            // Updates arrive at most every 25000 ms and only after 50 m of movement, dispatched on
            // the new thread's looper.
            locationManager.requestLocationUpdates(
                provider,
                25000,
                50f,
                this,
                looper
            )
            log("register location updates")

            // Seeds lastLocationData immediately so sendLocation has a position before the first
            // update arrives.
            val currentLocation = locationManager.getLastKnownLocation(provider)
            if (currentLocation != null) {
                log("get last known location ${currentLocation.latitude} ${currentLocation.longitude}")
                lastLocationData =
                    GeoLocation(currentLocation.latitude, currentLocation.longitude, null)
            } else {
                // When there is no last known fix, Android R and later request a one-time current
                // location on its own thread. The callback quits that thread whether or not a
                // location came back, and a null location leaves lastLocationData unchanged.
                // Failures here are printed and ignored, so the registration above stays in
                // effect.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val getCurrentLocationThread = HandlerThread("getCurrentLocationThread")
                        getCurrentLocationThread.start()
                        val callback: java.util.function.Consumer<Location?> = Consumer { location ->
                            getCurrentLocationThread.quitSafely()
                            if (location != null) {
                                lastLocationData =
                                    GeoLocation(location.latitude, location.longitude, null)
                            }
                        }
                        locationManager.getCurrentLocation(
                            provider,
                            CancellationSignal(),
                            HandlerExecutor(Handler(getCurrentLocationThread.looper)),
                            callback
                        )
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
        // Queued even when the permission or role check failed, so an earlier stored fix can still
        // be sent.
        taskService.execute(object : Task {
            override fun execute() {
                sendLocation()
            }

            override fun onCancel() {
                TaskUtils.onCancel(this)
            }
        })
    }

    override fun isOneShot(): Boolean {
        return EventSubscriptions.isOneShot(this)
    }
}
