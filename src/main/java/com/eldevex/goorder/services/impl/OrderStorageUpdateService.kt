/*
 * Writes data received from sync into local order storage and session settings, and returns ids
 * for each save call. Orders, drivers, payment methods and stores go through OrderSyncService
 * merges, while settings and role data go into SessionService. Events go out on the EventBus when
 * location tracking, the user's role or the driver profile changes. updateOrder is the
 * single-order path and notifies SyncDataNotifier itself.
 */
package com.eldevex.goorder.services.impl

import com.eldevex.common.data.EnumParser
import com.eldevex.common.data.TagCounter
import com.eldevex.goorder.domain.interfaces.services.EventBus
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier
import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.model.other.callback.LocationStateEvent
import com.eldevex.goorder.domain.model.other.callback.UserRoleChangedEvent
import com.eldevex.goorder.domain.model.sync.SyncScope
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod
import com.eldevex.provider.goorder.domain.model.paymentgroup.NameValue
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderStatus
import com.eldevex.provider.goorder.domain.model.organization.OrganizationRole

class OrderStorageUpdateService(private val userPreferenceService: SessionService,
                                private val orderStorage: OrderSyncService,
                                private val syncDataNotifier: SyncDataNotifier,
                                private val eventBusService: EventBus,
                                private val userRoleService: PermissionService,
                                private val syncDatesService: ScopeLastSyncDates) : PersistenceService {
    /**
     * Only deliveryLocationTrackingRequired is handled, and other names are ignored. Its value
     * becomes true only for the text "true" in any letter case. Block id 1 is returned whenever
     * the setting is present, even if the value did not change, but LocationStateEvent fires only
     * on an actual change.
     */
    override fun saveSettings(settings: List<NameValue>): List<Long> {
        val changedBlocks = mutableListOf<Long>()
        settings.forEach { setting ->
            when (setting.name) {
                "deliveryLocationTrackingRequired" -> {
                    val current = userPreferenceService.isLocationTrackingRequired
                    val new = setting.value.toBoolean()
                    userPreferenceService.setLocationTrackingRequired(new)
                    if (current != new) {
                        eventBusService.publish(LocationStateEvent())
                    }
                    changedBlocks.add(1L)
                }
            }
        }
        return changedBlocks
    }

    override fun saveDrivers(drivers: List<UserSummary>): List<Long> {
        // Read before and after the merge so that a change to the current user's driver entry
        // caused by this merge is detected.
        val current = userRoleService.profile
        val ids = orderStorage.mergeDrivers(drivers)
        if (current != userRoleService.profile) {
            eventBusService.publish(UserRoleChangedEvent())
        }
        return ids
    }

    override fun saveOrders(orders: List<Order>): List<Long> {
        //no previous orders sync: mark every order
        if (syncDatesService.getLastSync(SyncScope.ORDERS) == null) {
            orders.onEach {
                it.markFlagged()
            }
        }
        // Together with the check above, an order waiting for acceptance is flagged only on the
        // first orders sync, while every other status is flagged on each save.
        orders.onEach {
            //mark every order that is not waiting for acceptance
            if (it.status != OrderStatus.WAITING_FOR_ACCEPTED) {
                it.markFlagged()
            }
        }
        return orderStorage.mergeOrders(orders)
    }

    override fun savePaymentMethods(paymentMethods: List<PaymentMethod>?): List<Long> {
        return orderStorage.mergePaymentMethods(paymentMethods)
    }

    /**
     * Returns 1 when the role name changed and 2 when the permission list changed. A null roleName
     * or null permissions leaves that part untouched. Permission strings are turned into
     * UserPermission values through EnumParser before comparison.
     */
    override fun saveUserRole(userInfoWebDTO: OrganizationRole): List<Long> { //return ids of changed blocks
        val changedBlocks = mutableListOf<Long>()
        userInfoWebDTO.roleName?.let {
            if (it != userPreferenceService.roleName) {
                userPreferenceService.roleName = it
                changedBlocks.add(1L)
            }
        }
        userInfoWebDTO.permissions?.let {
            val permissions = it.map { permissionString -> EnumParser.transformEnumValue(permissionString, UserPermission::class.java) }
            if (userPreferenceService.permissions != permissions) {
                userPreferenceService.permissions = permissions
                changedBlocks.add(2L)
            }
        }
        // At most one UserRoleChangedEvent is published, even when both parts changed.
        if (changedBlocks.contains(1L) || changedBlocks.contains(2L)) {
            eventBusService.publish(UserRoleChangedEvent())
        }
        // intercomId is written back on every call, whether or not anything above changed, and a
        // null intercomId replaces the stored one.
        userPreferenceService.setAccountInfo(userPreferenceService.account.apply {
            //setting intercomId
            intercomId = userInfoWebDTO.intercomId
        })
        return changedBlocks
    }

    override fun saveStores(stores: List<Store>): List<Long> {
        return orderStorage.mergeStores(stores)
    }

    /**
     * Flags the order, merges it alone and reports the merge result under the ORDERS scope, in the
     * same TagCounter form a full sync sends.
     */
    override fun updateOrder(order: Order) {
        order.markFlagged()
        val counters = orderStorage.mergeOrders(listOf(order))
        val syncCounterCollection = TagCounter()
        syncCounterCollection.counterFor(SyncScope.ORDERS).addItems(counters)
        syncDataNotifier.onDataChanged(syncCounterCollection)
    }
}
