package com.eldevex.goorder.services.impl

import app.goorder.service.OrderService
import com.eldevex.common.data.IdBatch
import com.eldevex.common.data.PagingState
import com.eldevex.common.data.TagCounter
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.goorder.domain.model.sync.SyncScope
import com.eldevex.provider.goorder.domain.filter.OrderFilter
import com.eldevex.provider.goorder.domain.filter.PagedFilter
import com.eldevex.provider.goorder.domain.filter.StoreFilter

/**
 * Loads each sync scope from the server into the cache: the page of a scope comes from its [OrderService]
 * endpoint and goes to its [PersistenceService] member, which returns the ids that changed.
 */
class SyncDataLoader(
    private val orderService: OrderService,
    private val persistenceService: PersistenceService
) : ScopedImportTask<SyncScope, PagingState>(SyncScope::class.java) {

    /** Pages of [PAGE_SIZE] unless the state names a size: a page shorter than that ends a scope. */
    fun syncScopes(scopes: List<SyncScope>, counter: TagCounter, state: PagingState) {
        // A zero or negative page size in the state is replaced with PAGE_SIZE, so the paging
        // never runs with a size that no page could fall short of.
        if (state.pageSize <= 0) state.pageSize = PAGE_SIZE
        importScopes(scopes, state, counter)
    }

    override fun fetchPage(scope: SyncScope, filter: PagingState): IdBatch = when (scope) {
        // The current user arrives as a single object, wrapped in a one-item list, so its page
        // size is always 1 and saveUserRole gets that one item.
        SyncScope.USER_DETAIL_INFO -> save(listOf(orderService.me)) { persistenceService.saveUserRole(it[0]) }
        SyncScope.STORE -> save(orderService.getStores(StoreFilter(filter)), persistenceService::saveStores)
        SyncScope.ORDERS -> save(orderService.getOrders(OrderFilter(filter)), persistenceService::saveOrders)
        SyncScope.PAYMENT_METHOD -> save(orderService.getPaymentMethods(PagedFilter(filter)), persistenceService::savePaymentMethods)
        SyncScope.DRIVERS -> save(orderService.getDrivers(PagedFilter(filter)), persistenceService::saveDrivers)
        // Settings, like the user details, are fetched without the paging filter.
        SyncScope.SETTINGS -> save(orderService.settings, persistenceService::saveSettings)
    }

    /**
     * The second value is the fetched count, not the changed count, so it can exceed the number of
     * ids persist returns.
     */
    private fun <T> save(page: List<T>, persist: (List<T>) -> List<Long>) = IdBatch(persist(page), page.size)

    companion object {
        const val PAGE_SIZE = 100
    }
}
