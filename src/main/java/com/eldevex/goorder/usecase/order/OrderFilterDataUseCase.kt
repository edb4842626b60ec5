/*
 * Gathers everything a filter screen needs for one filter type and packs it into one result
 * object. That covers the active stores, the payment methods, the drivers sorted by name, and both
 * the current and default filter from the filter service.
 */
package com.eldevex.goorder.usecase.order

import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.goorder.domain.interfaces.services.OrderFilterService
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store
import com.eldevex.provider.goorder.domain.model.common.UserSummary

class OrderFilterDataUseCase(
    useCaseInfo: TaskDependencies,
    private val orderStorage: OrderSyncService,
    private val getDriversUseCase: GetDriversUseCase,
    private val orderFilterService: OrderFilterService
) : SimpleObservableTask<OrderFilter.OrderFilterType, OrderFilterDataUseCase.OrderFilterData>(useCaseInfo) {

    override fun execute(param: OrderFilter.OrderFilterType): OrderFilterData {
        // The match is exact and case-sensitive: only stores whose status string is exactly
        // "ACTIVE" are kept.
        val stores = orderStorage
            .stores
            .filter { it.status == "ACTIVE" }
        val paymentMethods = orderStorage.paymentMethods
        // Runs the other use case's execute synchronously inside this one; it ignores its
        // parameter, so any object works.
        val drivers = getDriversUseCase.execute(Any())
        val filter = orderFilterService.getFilter(param)
        val defaultFilter = orderFilterService.getDefaultFilter(param)

        return OrderFilterData(
            stores = stores,
            paymentMethods = paymentMethods,
            drivers = drivers,
            orderFilter = filter,
            defaultOrderFilter = defaultFilter
        )
    }

    /**
     * stores is a var while the other fields are val, so callers can replace the store list after
     * construction.
     */
    class OrderFilterData(
        var stores: List<Store>,
        val paymentMethods: List<PaymentMethod>,
        val drivers: List<UserSummary>,
        val orderFilter: OrderFilter,
        val defaultOrderFilter: OrderFilter
    )
}
