package com.eldevex.goorder.services.impl

import android.content.SharedPreferences
import app.json.TypedJsonAdapter
import com.eldevex.common.exception.NotLoggedAccountException
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.model.auth.RemoteServerType
import com.eldevex.goorder.domain.model.auth.UserInfo
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.goorder.domain.model.other.OrderFilter.OrderFilterType
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.goorder.remote.RemoteServerConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The [SessionService] on SharedPreferences. */
class PreferencesSettingsStore(
    private val remoteServerConfig: RemoteServerConfig,
    private val preferences: SharedPreferences
) : SessionService {
    private val gson = GsonBuilder()
        .registerTypeAdapter(OrderFilter.DriverFilter::class.java, TypedJsonAdapter<OrderFilter.DriverFilter>())
        .create()
    /**
     * Gson needs the full generic type; with a raw List the elements would come back as Gson's own
     * maps, not UserPermission.
     */
    private val permissionsType = object : TypeToken<List<UserPermission?>>() {}.type

    /**
     * Each call is its own transaction: apply() updates memory at once and writes to disk later.
     * Changes that belong together go in one edit block.
     */
    private fun edit(change: SharedPreferences.Editor.() -> Unit) = preferences.edit().apply(change).apply()
    private fun string(key: String): String? = preferences.getString(key, null)
    private fun putString(key: String, value: String?) = edit { putString(key, value) }
    /**
     * A null value reaches putString as null, which SharedPreferences treats as removing the key.
     */
    private fun putJson(key: String, value: Any?) = putString(key, value?.let { gson.toJson(it) })
    /**
     * Null when the key is absent; stored text that doesn't parse makes Gson throw.
     */
    private fun <T> json(key: String, type: Type): T? = string(key)?.let { gson.fromJson<T>(it, type) }
    private fun flag(key: String, default: Boolean) = preferences.getBoolean(key, default)
    private fun putFlag(key: String, value: Boolean) = edit { putBoolean(key, value) }

    /** Wipes the user's data; the terminal id and the chosen server stay. */
    override fun clear() = edit { preferences.all.keys.minus(DEVICE_KEYS).forEach { remove(it) } }

    /**
     * setAccountInfo removes keys built the same way, so both must keep this format.
     */
    override fun setFilter(orderFilter: OrderFilter, orderListType: OrderFilterType) = putJson("filter_$orderListType", orderFilter)
    override fun getFilter(filterType: OrderFilterType): OrderFilter? = json("filter_$filterType", OrderFilter::class.java)

    /** The terminal id. */
    override fun setTerminalId(terminalId: String?) = putString(TERMINAL_ID, terminalId)
    override fun getTerminalId(): String? = string(TERMINAL_ID)

    /** The user's location tracking switch. */
    override fun setLocationTrackingEnabled(enabled: Boolean) = putFlag("location_tracking", enabled)
    override fun isLocationTrackingEnabled() = flag("location_tracking", false)

    /** The phone call tracking switch. */
    override fun setPhoneTrackingEnabled(enabled: Boolean) = putFlag("phone_tracking", enabled)
    override fun isPhoneTrackingEnabled() = flag("phone_tracking", false)

    /** The alarm sound for orders waiting for acceptance. */
    override fun setSoundEnabled(enabled: Boolean) = putFlag("sound", enabled)
    override fun isSoundEnabled() = flag("sound", true)

    /** The server setting deliveryLocationTrackingRequired. */
    override fun setLocationTrackingRequired(required: Boolean) = putFlag("location_tracking_required", required)
    override fun isLocationTrackingRequired() = flag("location_tracking_required", false)

    /** The user's role name. */
    override fun setRoleName(roleName: String?) = putString("role", roleName)
    override fun getRoleName(): String? = string("role")

    /** The custom server address of the remote server screen. */
    override fun setCustomServerUrl(serverUrl: String?) = putString(SERVER_URL, serverUrl)
    override fun getCustomServerUrl(): String? = string(SERVER_URL)

    /** Choosing a server type drops the custom server address. */
    override fun setRemoteServerType(remoteServerType: RemoteServerType) =
        edit { putString(SERVER_TYPE, remoteServerType.name).remove(SERVER_URL) }
    /**
     * APP when nothing is stored; a stored name matching no constant makes valueOf throw.
     */
    override fun getRemoteServerType(): RemoteServerType = string(SERVER_TYPE)?.let { RemoteServerType.valueOf(it) } ?: RemoteServerType.APP

    /** The server base address: the custom one, else the default of the chosen type. */
    override fun getServerUrl(): String = getCustomServerUrl() ?: remoteServerConfig.getServerUrl(getRemoteServerType())

    /**
     * Parses a fresh object on every call; changes to it count only once saved with
     * setAccountInfo.
     */
    override fun getAccount(): UserInfo? = json(ACCOUNT, UserInfo::class.java)
    /** Another venue drops the lists' filters: their stores, payment methods and drivers are the old venue's. */
    override fun setAccountInfo(accountInfo: UserInfo?) {
        // Runs before saving, as it compares with the stored account. A null account counts too:
        // first login drops the filters, both null keeps them.
        if (accountInfo?.organization?.organizationId != getAccount()?.organization?.organizationId) edit { OrderFilterType.values().forEach { remove("filter_$it") } }
        putJson(ACCOUNT, accountInfo)
    }

    /** The access token of the stored account; logout drops it (a refresh follows). */
    override fun getAccessToken(): String? = (getAccount() ?: throw NotLoggedAccountException()).accountCredentials.accessToken
    override fun setAccessToken(accessToken: String?) {
        // Does nothing without a stored account; the organization is unchanged, so the filters
        // stay.
        getAccount()?.let { it.accountCredentials.setAccessToken(accessToken); setAccountInfo(it) }
    }
    override fun logout() {
        // Called only for its throw: without an account logout fails instead of silently doing
        // nothing.
        getAccessToken()
        setAccessToken(null)
    }

    /**
     * Empty when never set or set to null; elements may be null.
     */
    override fun getPermissions(): List<UserPermission?> = json(PERMISSIONS, permissionsType) ?: emptyList()
    override fun setPermissions(permissions: List<UserPermission?>?) = putJson(PERMISSIONS, permissions)
    /** Whether the user's permissions were ever loaded (by a sync). */
    override fun isPermissionsLoaded() = preferences.contains(PERMISSIONS)

    /** The server time difference in ms. */
    override fun setTimeDifference(timeDifference: Long?) = edit { putLong("time_difference", timeDifference ?: 0L) }
    /**
     * setTimeDifference(null) stores 0, so an unknown difference reads as none.
     */
    override fun getTimeDifference(): Long = preferences.getLong("time_difference", 0L)

    // no caller reads these two (the start calls setLocked(false) after each sync it makes)
    override fun setLocked(locked: Boolean) = putFlag("locked", locked)
    override fun getSessionId(): String? = null

    private companion object {
        const val TERMINAL_ID = "terminal_id"
        const val SERVER_TYPE = "remote_server_type"
        const val SERVER_URL = "server_url"
        const val ACCOUNT = "account"
        const val PERMISSIONS = "permissions"
        /**
         * clear keeps only these keys; a new per-device setting must be added here to survive it.
         */
        val DEVICE_KEYS = setOf(TERMINAL_ID, SERVER_TYPE, SERVER_URL)
    }
}
