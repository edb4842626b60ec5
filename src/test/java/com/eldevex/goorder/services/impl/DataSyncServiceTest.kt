/*
 * Runs one full sync through the real DataSyncService, SyncDataLoader and
 * OrderStorageUpdateService against an OrderService fake that answers by method name. Afterwards
 * it checks what reached the in-memory cache, the settings store and an observer registered on the
 * registry. The same registry and ScopeLastSyncDates go to both the storage side and the sync
 * side, so changes that storage writes reach the observer added here. The fake records each
 * requested order page, so the test can assert how the sync paged through the orders.
 */
package com.eldevex.goorder.services.impl

import android.app.Application
import app.goorder.service.OrderService
import com.eldevex.common.data.TagCounter
import com.eldevex.goorder.cache.InMemoryDataCache
import com.eldevex.goorder.domain.interfaces.services.SyncScopeProvider
import com.eldevex.goorder.domain.model.sync.SyncScope
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.goorder.events.impl.EventDispatcher
import com.eldevex.goorder.fake
import com.eldevex.goorder.infra.executor.JobThreadExecutor
import com.eldevex.goorder.infra.executor.MainThreadPostExecution
import com.eldevex.goorder.order
import com.eldevex.goorder.parse
import com.eldevex.goorder.settingsStore
import com.eldevex.goorder.usecase.startup.SyncScopeCallback
import com.eldevex.provider.goorder.domain.filter.PagedFilter
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import com.eldevex.provider.goorder.domain.model.organization.OrganizationRole
import com.eldevex.provider.goorder.domain.model.paymentgroup.NameValue
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataSyncServiceTest {
    private val store = settingsStore(userId = 7L)
    private val cache = InMemoryDataCache()
    private val registry = SyncObserverRegistry()
    private val dates = ScopeLastSyncDates()
    private val orderPages = mutableListOf<String>()
    /**
     * 101 orders is one more than the page size of 100, so a second request is needed and it
     * returns a single order.
     */
    private val orders = (1..101).map { order(it, """"status":"ACCEPTED","type":"PICK_UP","store_id":1""") }
    /**
     * Any method not named below throws through error(name), so a sync that makes an unexpected
     * call fails the test.
     */
    private val server = fake<OrderService> { name, args ->
        when (name) {
            "getMe" -> parse<OrganizationRole>("""{"role_name":"Kierowca","permissions":["ORGANIZATION_DRIVER_FULL","NEW_ONE"],"intercom_id":"ic-7"}""")
            "getStores" -> listOf(parse<Store>("""{"id":1,"name":"Centrum","status":"ACTIVE","payment_methods":[]}"""))
            "getOrders" -> (args[0] as PagedFilter).toQueryMap().let {
                orderPages += "${it["page"]}/${it["size"]}"
                // Page p of size s returns the orders from index p*s up to s items: page 0 of 100
                // gives orders 1 to 100, and page 1 gives only order 101.
                orders.drop(it["page"]!!.toInt() * it["size"]!!.toInt()).take(it["size"]!!.toInt())
            }
            "getPaymentMethods" -> emptyList<Any>()
            "getDrivers" -> listOf(parse<UserSummary>("""{"id":70,"name":"Jan","user_id":7}"""))
            "getSettings" -> listOf(parse<NameValue>("""{"name":"deliveryLocationTrackingRequired","value":"true"}"""))
            else -> error(name)
        }
    }
    private val persistence = OrderStorageUpdateService(store, cache, registry,
        EventDispatcher(MainThreadPostExecution(), JobThreadExecutor()), UserRoleService(store, cache), dates)
    private val sync = DataSyncService(registry, ErrorReporter(NetworkServiceImpl(RuntimeEnvironment.getApplication())),
        SyncDataLoader(server, persistence), TimeDifferenceChecker(store), store, dates)

    /**
     * The one-minute timeout turns a sync that never returns into a failure instead of a hung run.
     */
    @Test(timeout = 60_000)
    fun eachScopeIsLoadedPageByPageIntoTheCacheAndTheSettings() {
        val changes = mutableListOf<TagCounter>()
        registry.addObserver(object : SyncScopeProvider {
            override fun getSyncScopes() = listOf(SyncScope.ORDERS)
            override fun applyData(tagCounter: TagCounter) {
                changes += tagCounter
            }
        })

        sync.sync(SyncScopeCallback)

        // The first page is full and the second is short, and no third page is requested.
        assertEquals(listOf("0/100", "1/100"), orderPages)
        assertEquals(101, cache.orders.size)
        assertTrue("the first sync flags every order", cache.orders.all { it.isFlagged })
        // The name of store 1 from getStores ends up on each order that has store_id 1.
        assertEquals("Centrum", cache.orders[0].externalId)
        // Only one TagCounter is delivered, and its orders counter holds all 101 orders from both
        // pages.
        assertEquals(101, changes.single().counterFor(SyncScope.ORDERS).items.size)
        // The driver entry with user_id 7 is found for the store's user 7 and carries driver id
        // 70.
        assertEquals(70L, cache.getUserDriver(7L)?.id)
        assertEquals("Kierowca", store.getRoleName())
        // A permission name the enum does not know is kept as a null entry, so the list still has
        // two positions.
        assertEquals(listOf(UserPermission.ORGANIZATION_DRIVER_FULL, null), store.getPermissions())
        assertEquals("ic-7", store.account!!.intercomId)
        // The string "true" of that setting becomes the store's boolean flag.
        assertTrue("deliveryLocationTrackingRequired", store.isLocationTrackingRequired())
    }
}
