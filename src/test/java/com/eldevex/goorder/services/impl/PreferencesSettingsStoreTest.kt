/*
 * Checks that the settings store returns what its setters wrote: the four switches, terminal id,
 * role name, permissions and the order filter for each view. It also checks what clear() removes
 * and what it keeps. A second test checks that the server URL comes from the custom address when
 * one is set, and otherwise from the default of the chosen remote server type.
 */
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
    private fun switches() = listOf(store.isLocationTrackingEnabled(), store.isPhoneTrackingEnabled(), store.isSoundEnabled(), store.isLocationTrackingRequired())

    @Test
    fun whatOneMemberWritesTheOtherReads() {
        // On a fresh store, only the alarm sound is on.
        assertEquals(listOf(false, false, true, false), switches())
        store.setLocationTrackingEnabled(true)
        assertEquals(listOf(true, false, true, false), switches())
        store.setPhoneTrackingEnabled(true)
        assertEquals(listOf(true, true, true, false), switches())
        store.setSoundEnabled(false)
        assertEquals(listOf(true, true, false, false), switches())
        store.setLocationTrackingRequired(true)
        assertEquals(listOf(true, true, false, true), switches())
        store.setTerminalId("terminal-1")
        store.setRoleName("Kierowca")
        store.setPermissions(listOf(UserPermission.ORGANIZATION_CALLER, null))
        // The filter has a null driver id and a non-default sort, and both must survive storing
        // and reading back.
        store.setFilter(OrderFilter(driverFilter = DriverIdsFilter(mutableListOf(null, 5L)),
            orderSortType = OrderSortType.ESTIMATED_PREPARATION_AT), OrderFilterType.DRIVER_VIEW)

        assertEquals("terminal-1", store.getTerminalId())
        assertEquals("Kierowca", store.getRoleName())
        assertEquals(listOf(UserPermission.ORGANIZATION_CALLER, null), store.getPermissions())
        // Setting permissions, even a list with a null entry, marks them as loaded.
        assertTrue(store.isPermissionsLoaded())
        val filter = store.getFilter(OrderFilterType.DRIVER_VIEW)!!
        assertEquals(OrderSortType.ESTIMATED_PREPARATION_AT, filter.orderSortType)
        assertTrue("the driver filter keeps its kind", filter.driverFilter.matches(order(1, """"driver":{"id":5}""")))
        assertFalse(filter.driverFilter.matches(order(2, """"driver":{"id":6}""")))
        // Filters are stored per view, so saving one for the driver view leaves the manager view
        // without a filter.
        assertNull(store.getFilter(OrderFilterType.MANAGER_VIEW))

        // clear() resets the user's data: the account, the role name and the permissions-loaded
        // flag.
        store.clear()
        assertNull(store.account)
        assertNull(store.getRoleName())
        assertFalse(store.isPermissionsLoaded())
        assertEquals("the terminal id outlives the user", "terminal-1", store.getTerminalId())
    }

    @Test
    fun theServerAddressIsTheCustomOneElseTheDefaultOfTheChosenType() {
        // When nothing is set, the default address of the APP type is returned.
        assertEquals("https://app.goorder.example/", store.getServerUrl())
        store.setRemoteServerType(RemoteServerType.DEMO)
        assertEquals("https://demo.goorder.example/", store.getServerUrl())

        // A custom address takes priority over the DEMO type chosen just before.
        store.setCustomServerUrl("http://10.0.0.5:8080/")
        assertEquals("http://10.0.0.5:8080/", store.getCustomServerUrl())
        assertEquals("http://10.0.0.5:8080/", store.getServerUrl())
        store.clear()
        // clear() leaves the custom address in place.
        assertEquals("http://10.0.0.5:8080/", store.getServerUrl())

        store.setRemoteServerType(RemoteServerType.APP)
        assertNull("choosing a type drops the custom address", store.getCustomServerUrl())
        assertEquals("https://app.goorder.example/", store.getServerUrl())
    }
}
