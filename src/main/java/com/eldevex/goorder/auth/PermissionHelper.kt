/*
 * Asks the user for location and call-related runtime permissions and checks whether they are
 * held. Each request is tagged with one of two private request codes. The host activity must
 * forward its permission result callback to onRequestPermissionsResult, which tells the requests
 * apart by those codes. A full grant publishes an event on the EventBus. A refusal shows a toast
 * and opens this app's system settings page so the user can grant access there.
 */
package com.eldevex.goorder.auth

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.eldevex.goorder.domain.interfaces.services.EventBus
import com.eldevex.goorder.domain.model.other.callback.LocationRestartEvent
import com.eldevex.goorder.domain.model.other.callback.PhoneTrackingChangedEvent
import java.lang.System.currentTimeMillis

class PermissionHelper(private val eventBus: EventBus) {

    /**
     * These request codes must match what the activity passes back. A result with any other code
     * is ignored by onRequestPermissionsResult.
     */
    private val callPermissionRequestCode: Int = 735
    private val locationPermissionRequestCode: Int = 861

    /**
     * From Android Q the background permission exists on its own and is requested alone. The
     * platform grants it only on top of foreground location, so requestLocation should succeed
     * first. Below Q, foreground location also covers background use, so fine and coarse are
     * requested instead. Both paths use the location code, so a grant ends in a
     * LocationRestartEvent.
     */
    fun requestBackgroundLocation(activity: Activity) {
        currentTimeMillis()
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                locationPermissionRequestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                locationPermissionRequestCode
            )
        }
    }

    /**
     * Requests fine and coarse location together at every SDK level, using the same code as the
     * background request.
     */
    fun requestLocation(activity: Activity) {
        currentTimeMillis()
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                locationPermissionRequestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                locationPermissionRequestCode
            )
        }
    }

    /**
     * Only permissions not yet granted are requested. When both are already held, nothing is
     * requested, no result callback follows, and so no PhoneTrackingChangedEvent is published.
     */
    fun requestCallPermissions(activity: Activity) {
        val permissions = mutableListOf<String>()

        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_CALL_LOG
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.READ_CALL_LOG)
        }

        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }

        if (permissions.isNotEmpty()) {
            currentTimeMillis()
            ActivityCompat.requestPermissions(
                activity,
                permissions.toTypedArray(),
                callPermissionRequestCode
            )
        }

    }

    /**
     * Reports true below Q, where no separate background permission exists.
     */
    fun hasBackgroundLocation(context: Context): Boolean {
        return if(SDK_INT < Build.VERSION_CODES.Q){
            true
        }else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Returns true only when both fine and coarse location are granted; either one alone gives
     * false.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return if (SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * True only when both the call log and phone state permissions are granted.
     */
    fun hasCallPermissions(context: Context): Boolean {
        val READ_CALL_LOG =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALL_LOG
            ) == PackageManager.PERMISSION_GRANTED
        val READ_PHONE_STATE =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        return (
                READ_CALL_LOG
                        && READ_PHONE_STATE
                )
    }

    /**
     * Call this from the activity's own permission result callback, passing the same activity so
     * toasts and the settings screen have a context.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        activity: Activity
    ) {
        if (requestCode == callPermissionRequestCode) {
            // all is true for an empty array, so a result with no grant entries also publishes the
            // event.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                eventBus.publish(PhoneTrackingChangedEvent())
            } else {
                Toast.makeText(
                    activity,
                    "Aby korzystać z funkcji przekazywania numerów połączeń wymagane jest przyznanie aplikacji uprawnień",
                    LENGTH_SHORT
                ).show()

                // The "package:<name>" URI points the settings screen at this app's details page
                // rather than a general list.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                }
            }
        } else if (requestCode == locationPermissionRequestCode) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                eventBus.publish(LocationRestartEvent())
            } else {
                // For location the settings screen opens first, and the longer toast then shows on
                // top of it.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                }

                Toast.makeText(
                    activity,
                    "Wymagane jest przyznanie aplikacji uprawnień do lokalizacji",
                    LENGTH_LONG
                ).show()
            }
        }
    }

}
