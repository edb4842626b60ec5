/*
 * Assigns a driver to an order through the remote order service and returns the refreshed local
 * copy. execute first runs a permission check for the driver view. It then calls
 * provider.assignDriver and passes the returned order to dataImporter.updateOrder. Finally it
 * reads the order back from orderStorage by its id, so the caller gets the stored version rather
 * than the raw provider response.
 */
package com.eldevex.goorder.usecase.order

import app.goorder.service.OrderService
import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.DataNotFoundException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.domain.exception.PermissionException
import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.order.Order

class AssignOrderDriver(
    useCaseInfo: TaskDependencies,
    private val provider: OrderService,
    private val orderStorage: OrderSyncService,
    private val userRoleService: PermissionService,
    private val dataImporter: PersistenceService
) : SimpleObservableTask<AssignOrderDriver.AssignDriverParams, Order>(useCaseInfo) {

    class AssignDriverParams(
        val driverId: Long?,
        val order: Order,
        val orderFilterType: OrderFilter.OrderFilterType
    )

    @Throws(
        ConnectionException::class,
        DataNotFoundException::class,
        ProviderException::class,
        PermissionException::class
    )
    override fun execute(param: AssignDriverParams): Order {
        /**
         * The check applies only to DRIVER_VIEW, and any other filter type skips it. For example,
         * DRIVER_VIEW without ORGANIZATION_DRIVER_FULL throws before any remote call is made.
         */
        if (param.orderFilterType == OrderFilter.OrderFilterType.DRIVER_VIEW && !userRoleService.hasPermission(UserPermission.ORGANIZATION_DRIVER_FULL)) {
            throw PermissionException()
        }

        /**
         * A driverId of 42 is sent as "42", and a null driverId is sent as null.
         */
        val order = provider.assignDriver(param.order.id, param.driverId?.toString())
        dataImporter.updateOrder(order)
        return orderStorage.findOrderByUniqueId(param.order.id) ?: throw DataNotFoundException()
    }
}
