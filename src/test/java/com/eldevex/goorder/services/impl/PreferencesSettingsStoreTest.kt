package com.eldevex.goorder.services.impl

import android.app.Application
import com.eldevex.goorder.domain.model.auth.RemoteServerType
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.goorder.domain.model.other.OrderFilter.DriverFilter.DriverIdsFilter
import com.eldevex.goorder.domain.model.other.OrderFilter.OrderFilterType
import com.eldevex.goorder.domain.model.other.OrderSortType
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.goorder.order
import com.eldevex.goorder.settingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesSettingsStoreTest {
    private val store = settingsStore()

    // location tracking, phone tracking, alarm sound, location tracking required
    private fun switches() = listOf(store.isSyncEnabled(), store.isActive(), store.isLoggedIn(), store.isLocked())

    @Test
    fun whatOneMemberWritesTheOtherReads() {
        assertEquals(listOf(false, false, true, false), switches())
        store.setRegistered(true)
        assertEquals(listOf(true, false, true, false), switches())
        store.setSyncEnabled(true)
        assertEquals(listOf(true, true, true, false), switches())
        store.setOnline(false)
        assertEquals(listOf(true, true, false, false), switches())
        store.setConnected(true)
        assertEquals(listOf(true, true, false, true), switches())
        store.setTimezone("terminal-1")
        store.setToken("Kierowca")
        store.setPermissions(listOf(UserPermission.ORGANIZATION_CALLER, null))
        store.setFilter(OrderFilter(driverFilter = DriverIdsFilter(mutableListOf(null, 5L)),
            orderSortType = OrderSortType.ESTIMATED_PREPARATION_AT), OrderFilterType.DRIVER_VIEW)

        assertEquals("terminal-1", store.getUsername())
        assertEquals("Kierowca", store.getLanguage())
        assertEquals(listOf(UserPermission.ORGANIZATION_CALLER, null), store.getPermissions())
        assertTrue(store.isPermissionsLoaded())
        val filter = store.getFilter(OrderFilterType.DRIVER_VIEW)!!
        assertEquals(OrderSortType.ESTIMATED_PREPARATION_AT, filter.orderSortType)
        assertTrue("the driver filter keeps its kind", filter.driverFilter.matches(order(1, """"driver":{"id":5}""")))
        assertFalse(filter.driverFilter.matches(order(2, """"driver":{"id":6}""")))
        assertNull(store.getFilter(OrderFilterType.MANAGER_VIEW))

        store.clear()
        assertNull(store.account)
        assertNull(store.getLanguage())
        assertFalse(store.isPermissionsLoaded())
        assertEquals("the terminal id outlives the user", "terminal-1", store.getUsername())
    }

    @Test
    fun theServerAddressIsTheCustomOneElseTheDefaultOfTheChosenType() {
        assertEquals("https://app.goorder.example/", store.getTimezone())
        store.setRemoteServerType(RemoteServerType.DEMO)
        assertEquals("https://demo.goorder.example/", store.getTimezone())

        store.setServerUrl("http://10.0.0.5:8080/")
        assertEquals("http://10.0.0.5:8080/", store.getToken())
        assertEquals("http://10.0.0.5:8080/", store.getTimezone())
        store.clear()
        assertEquals("http://10.0.0.5:8080/", store.getTimezone())

        store.setRemoteServerType(RemoteServerType.APP)
        assertNull("choosing a type drops the custom address", store.getToken())
        assertEquals("https://app.goorder.example/", store.getTimezone())
    }
}
