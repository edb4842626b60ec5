/*
 * Builds fixtures for unit tests: order models parsed by one shared Gson, timestamps relative to
 * now, a settings store already logged in, and reflective proxies that stand in for interfaces.
 * order depends on both parse and hoursAgo, and the date pattern ties them together.
 */
package com.eldevex.goorder

import android.app.Application
import com.eldevex.goorder.config.ApiConfig
import com.eldevex.goorder.domain.model.auth.AccountCredentials
import com.eldevex.goorder.domain.model.auth.UserInfo
import com.eldevex.goorder.services.impl.PreferencesSettingsStore
import com.eldevex.provider.goorder.domain.model.order.Order
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Test data: server models from JSON, a settings store on Robolectric's SharedPreferences, interface fakes.
const val DATE = "yyyy-MM-dd'T'HH:mm:ssXXX"
/**
 * Sharing the DATE pattern with hoursAgo lets the timestamps written there be read back as dates
 * by this Gson.
 */
val gson: Gson = GsonBuilder().setDateFormat(DATE).create()

inline fun <reified T> parse(json: String): T = gson.fromJson(json, T::class.java)

/**
 * For hours = 1.5, the subtraction is 5,400,000 ms before now; XXX writes the zone offset (for
 * example +02:00), and Locale.US keeps the digits ASCII.
 */
fun hoursAgo(hours: Double): String =
    SimpleDateFormat(DATE, Locale.US).format(Date(System.currentTimeMillis() - (hours * 3600_000).toLong()))

/**
 * [fields] is spliced in after a comma, so it must be one or more JSON members without braces; id
 * goes out as a JSON string, and updated_at is always one hour ago.
 */
fun order(id: Int, fields: String, createdHoursAgo: Double = 1.0): Order = parse(
    """{"id":"$id","created_at":"${hoursAgo(createdHoursAgo)}","updated_at":"${hoursAgo(1.0)}",$fields}"""
)

/**
 * The account carries refresh token "refresh-1" and access token "access-1", which
 * SessionManagerTest expects to find in the store.
 */
fun settingsStore(userId: Long = 7L): PreferencesSettingsStore {
    val app: Application = RuntimeEnvironment.getApplication()
    return PreferencesSettingsStore(ApiConfig(app), app.getSharedPreferences("settings", 0)).apply {
        setAccountInfo(UserInfo(AccountCredentials("jan", "refresh-1", "access-1"), null, userId, "Jan", "jan@x.example"))
    }
}

/** An implementation of interface [T] that answers each call by method name. */
inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T
