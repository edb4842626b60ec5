/*
 * Stores an order filter for one filter type by handing both to orderFilterService.setFilter.
 */
package com.eldevex.goorder.usecase.order

import com.eldevex.goorder.domain.interfaces.services.OrderFilterService
import com.eldevex.goorder.domain.model.other.OrderFilter
import app.task.SimpleObservableTask
import app.task.TaskDependencies

class SaveOrderFilter(
    useCaseInfo: TaskDependencies,
    private val orderFilterService: OrderFilterService
) : SimpleObservableTask<Pair<OrderFilter, OrderFilter.OrderFilterType>, Boolean>(useCaseInfo) {
    /**
     * The pair is read by position: first is the filter and second is the type it applies to. The
     * result is always true.
     */
    override fun execute(param: Pair<OrderFilter, OrderFilter.OrderFilterType>): Boolean {
        orderFilterService.setFilter(param.first, param.second)
        return true
    }
}
