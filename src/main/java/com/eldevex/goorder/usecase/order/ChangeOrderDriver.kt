/*
 * Starts delivery of an order with a chosen driver and returns the order as read back from
 * orderStorage. The sealed ChangeDriverParams decides where the driver comes from: the signed-in
 * account or an explicit UserSummary. execute resolves that driver and calls
 * provider.startDelivery. It hands the result to dataImporter.updateOrder, then looks the order up
 * again by id.
 */
package com.eldevex.goorder.usecase.order

import app.goorder.service.OrderService
import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.DataNotFoundException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.domain.interfaces.services.PersistenceService
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import com.eldevex.provider.goorder.domain.model.order.Order

class ChangeOrderDriver(
    useCaseInfo: TaskDependencies,
    private val provider: OrderService,
    private val orderStorage: OrderSyncService,
    private val userPreferenceService: SessionService,
    private val dataImporter: PersistenceService
) : SimpleObservableTask<ChangeOrderDriver.ChangeDriverParams, Order>(useCaseInfo) {

    sealed class ChangeDriverParams(val order: Order) {

        class CurrentUserRequest(order: Order) : ChangeDriverParams(order)
        class ExplicitDriverRequest(
            order: Order,
            val driver: UserSummary?
        ) : ChangeDriverParams(order)
    }

    @Throws(ConnectionException::class, DataNotFoundException::class, ProviderException::class)
    override fun execute(param: ChangeDriverParams): Order {
        val driver =  when(param) {
            is ChangeDriverParams.CurrentUserRequest -> {
                val account = userPreferenceService.account
                // A CurrentUserRequest fails here with DataNotFoundException, before any remote
                // call, when no driver matches the account's userId.
                val user = orderStorage.getUserDriver(account.userId)
                user ?: throw DataNotFoundException()
            }
            is ChangeDriverParams.ExplicitDriverRequest -> param.driver
        }

        // An ExplicitDriverRequest with a null driver sends a null id, and a driver with id 5 is
        // sent as "5".
        val order = provider.startDelivery(param.order.id, driver?.id?.toString())
        dataImporter.updateOrder(order)
        return orderStorage.findOrderByUniqueId(param.order.id) ?: throw DataNotFoundException()
    }
}
