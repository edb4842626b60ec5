package com.eldevex.goorder.cache

import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderStatus

/**
 * InMemoryDataCache keeps orders, stores, drivers and payment methods in memory.
 * Most access is guarded by internal locks, since it may be called from several threads.
 */
class InMemoryDataCache : LifecycleTask(), OrderSyncService {
    /**
     * Drivers are guarded by driverLock and everything else by lock, so driver merges and lookups
     * never wait on order or store work.
     */
    private val lock = Any()
    private val driverLock = Any()
    /** Cached orders; canceled and rejected orders are not kept. */
    private val orders = java.util.LinkedList<Order>()
    /** Cached stores. */
    private val stores = java.util.LinkedList<Store>()
    /** Cached drivers. */
    private val drivers = java.util.LinkedList<UserSummary>()
    /** Cached payment methods. */
    private val paymentMethods = java.util.LinkedList<PaymentMethod>()
    /** A map from store id to the ids of the payment methods of that store. */
    private val storePaymentMethodIds = java.util.LinkedHashMap<Long, List<Long>>()

    /**
     * For every order that has no external id yet, looks up the store with the order's `storeId`
     * and, if found, sets the order's external id to the store's name.
     */
    private fun linkStoresToOrders() {
        // Both callers hold lock, and this must not run without it, since it iterates and mutates
        // cached orders. Orders that already have an external id keep it. Orders whose store is
        // not cached yet stay null and are retried on the next store or order merge.
        orders.forEach { order ->
            if (order.externalId == null) {
                val store = stores.find { it.id == order.storeId }
                if (store != null) order.externalId = store.name
            }
        }
    }

    /**
     * Returns a copy of the cached stores, taken under the lock.
     *
     * @return A list of `Store` objects representing the stores.
     */
    override fun getStores(): List<Store> {
        return synchronized(lock) {
            // The copy lets callers iterate without holding the lock. Only the list is new: the
            // elements are the cached objects themselves.
            java.util.LinkedList(stores)
        }
    }

    /**
     * Processes a list of stores, applying the whole batch under the lock.
     *
     * This method performs the following steps:
     * 1. Iterates through the provided list of stores.
     * 2. For each store, checks if one with the same id is already cached.
     *    - If it is, replaces the cached store and drops its payment method ids.
     *    - If it isn't, adds the new store.
     * 3. Collects the IDs of the processed stores.
     * 4. Stores the payment method ids of each processed store.
     * 5. Links the stores with the orders using the `linkStoresToOrders` method.
     */
    override fun mergeStores(stores: List<Store>): List<Long> {
        val chunkIds = mutableListOf<Long>()
        synchronized(lock) {
            stores.forEach { chunk ->
                val originalChunk = this.stores.find { it.id == chunk.id }
                // If the same id appears twice in one batch, the second entry replaces the first
                // and chunkIds holds that id twice.
                if (originalChunk != null) {
                    this.stores.remove(originalChunk)
                    // A replaced store moves to the end of the list rather than keeping its old
                    // position.
                    this.stores.add(chunk)
                    chunkIds.add(chunk.id)
                    // Removing the old entry and then writing it again means the map ends up
                    // holding only the new store's payment method ids.
                    storePaymentMethodIds.remove(originalChunk.id)
                } else {
                    this.stores.add(chunk)
                    chunkIds.add(chunk.id)
                }
                val methodIds = chunk.paymentMethodContainers.map { it.paymentMethod.id }
                storePaymentMethodIds[chunk.id] = methodIds
            }
            // This runs after the whole batch so that orders cached before their store arrived get
            // an external id.
            linkStoresToOrders()
        }
        return chunkIds
    }

    /**
     * Returns a copy of the cached orders, taken under the lock.
     */
    override fun getOrders(): List<Order> {
        return synchronized(lock) {
            java.util.LinkedList(orders)
        }
    }

    /**
     * Merges the given orders into the cache. A cached order is only replaced when the incoming one
     * is not older; canceled and rejected orders are dropped from the cache.
     *
     * @param orders the incoming orders.
     * @return the ids of the orders that were applied.
     */
    override fun mergeOrders(orders: List<Order>): List<Long> {
        return synchronized(lock) {
            val orderIds = mutableListOf<Long>()
            orders.forEach { uploadedOrder ->
                val originalOrder = this.orders.find { it.id == uploadedOrder.id }
                if (originalOrder != null) {
                    // Equal timestamps count as newer, so resending the same version still
                    // replaces the order and reports its id. An older incoming order is ignored
                    // and its id is not returned.
                    if (originalOrder.updatedAt.time <= uploadedOrder.updatedAt.time) {
                        this.orders.remove(originalOrder)
                        // The flag survives replacement even if the incoming copy is unflagged.
                        if (originalOrder.isFlagged) {
                            uploadedOrder.markFlagged()
                        }
                        // A canceled or rejected update removes the cached order, but its id is
                        // still reported as applied.
                        if (uploadedOrder.status != OrderStatus.CANCELED && uploadedOrder.status != OrderStatus.REJECTED) {
                            this.orders.add(uploadedOrder)
                        }
                        // Order ids are Strings here, and toLong throws on any non-numeric id.
                        orderIds.add(uploadedOrder.id.toLong())
                    }
                } else {
                    if (uploadedOrder.status != OrderStatus.CANCELED && uploadedOrder.status != OrderStatus.REJECTED) {
                        this.orders.add(uploadedOrder)
                    }
                    orderIds.add(uploadedOrder.id.toLong())
                }
            }
            // This links orders added in this batch whose store is already cached.
            linkStoresToOrders()
            orderIds
        }
    }

    /**
     * Returns a copy of the cached drivers.
     */
    override fun getDrivers(): List<UserSummary> {
        return synchronized(driverLock) {
            java.util.LinkedList(drivers)
        }
    }

    /**
     * Queries for a single driver whose user id matches the given one.
     *
     * @param userId the user id.
     */
    override fun getUserDriver(userId: Long): UserSummary? {
        // This matches on userId, while mergeDrivers matches drivers by id.
        return findDriverById(userId)
    }

    /**
     * Returns a copy of the cached payment methods, taken under the lock.
     *
     * @return A list of `PaymentMethod` objects.
     */
    override fun getPaymentMethods(): List<PaymentMethod> {
        return synchronized(lock) {
            java.util.LinkedList(paymentMethods)
        }
    }

    /**
     * Finds the cached order with the given id.
     *
     * @param orderId the id of the order.
     */
    override fun findOrderByUniqueId(orderId: String): Order? {
        return synchronized(lock) {
            orders.find { it.id == orderId }
        }
    }

    /**
     * Processes a list of payment methods, applying the whole batch under the lock.
     *
     * This method performs the following steps:
     * 1. Iterates through the provided list of `PaymentMethod` objects.
     * 2. For each payment method, checks if one with the same id is already cached.
     *    - If it is, removes the cached one and adds the new one.
     *    - If it isn't, simply adds the new one to the list.
     * 3. Collects the IDs of all payment methods that were processed.
     */
    override fun mergePaymentMethods(paymentMethods: List<PaymentMethod>): List<Long> {
        return synchronized(lock) {
            val chunkIds = mutableListOf<Long>()
            paymentMethods.forEach { chunk ->
                val originalChunk = this.paymentMethods.find { it.id == chunk.id }
                if (originalChunk != null) {
                    this.paymentMethods.remove(originalChunk)
                }
                this.paymentMethods.add(chunk)
                chunkIds.add(chunk.id)
            }
            chunkIds
        }
    }

    /**
     * Processes a list of users, applying the whole batch under the driver lock. Existing entries
     * _not_ found within the list are removed.
     *
     * This method performs the following steps:
     * 1. Iterates through the provided list of `UserSummary` objects.
     * 2. For each user, checks if one with the same id is already cached.
     *    - If it is, removes the existing user.
     *    - Adds the new user to the `drivers` list.
     *    - Collects the user's ID to the `driverIds` list.
     * 3. Identifies drivers whose id is not in the provided list of users.
     *    - Collects the IDs of these drivers.
     * 4. Removes the identified drivers from the `drivers` list.
     * 5. Returns the IDs of the updated, added and removed drivers.
     */
    override fun mergeDrivers(users: List<UserSummary>): List<Long> {
        return synchronized(driverLock) {
            val driverIds = mutableListOf<Long>()
            users.forEach { chunk ->
                val originalChunk = drivers.find { it.id == chunk.id }
                if (originalChunk != null) {
                    drivers.remove(originalChunk)
                }
                drivers.add(chunk)
                driverIds.add(chunk.id)
            }
            // The incoming list is treated as the complete driver set. An empty list removes every
            // driver and returns all their ids after the updated ones. For example, cached {1,2}
            // merged with [2,3] returns [2,3,1].
            val driversToRemove = drivers.filter { driver -> users.none { it.id == driver.id } }
            driversToRemove.forEach { chunk ->
                driverIds.add(chunk.id)
            }
            // The filter matches by id, so this removes exactly the drivers collected above.
            drivers.removeAll(DriverIdFilter(driversToRemove))
            driverIds
        }
    }

    /**
     * Helper function to find a driver by their user ID.
     *
     * This method retrieves a `UserSummary` object from the `drivers` list whose user id matches.
     * It returns the driver if found, or `null` if no matching driver is found.
     */
    fun findDriverById(userId: Long): UserSummary? {
        return synchronized(driverLock) {
            drivers.find { it.userId == userId }
        }
    }

    /**
     * There is nothing to set up, because the cache starts empty and is filled only by the merge
     * calls.
     */
    override fun onStart() {
    }

    private class DriverIdFilter(private val driversToRemove : List<UserSummary>) :
        (UserSummary) -> Boolean {
        fun containsDriver(driver: UserSummary): Boolean {
            // Each check is a linear scan, so a removal pass costs drivers × removed comparisons.
            return driversToRemove.any { it.id == driver.id }
        }

        override operator fun invoke(driver: UserSummary): Boolean {
            return containsDriver(driver)
        }
    }

}
