/*
 * Connects the order filter screen to two use cases and keeps their results in the shared view
 * model. loadFilterData fills the stores, payment methods, drivers, default filter and current
 * filter for the view model's filter type. The lookup helpers then map the chosen text back to ids
 * from those lists, so they return null until loading succeeds.
 */
package com.eldevex.goorder.ui.orderfilter

import android.text.Editable
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.goorder.usecase.order.OrderFilterDataUseCase
import com.eldevex.goorder.usecase.order.SaveOrderFilter

class OrderFilterPresenter(
    vm: OrderFilterViewModel,
    private val getFilterDataUseCase: OrderFilterDataUseCase,
    private val saveOrderFilterUseCase: SaveOrderFilter
) : UseCaseRunner<OrderFilterViewModel>(vm) {

    fun loadFilterData() {
        // bindFilterData is set last, once all lists and filters are in place, so the view rebinds
        // with complete data.
        executeUseCase(getFilterDataUseCase, viewModel.orderFilterType, onSuccess = { filterData ->
            viewModel.stores = filterData.stores
            viewModel.paymentMethods = filterData.paymentMethods
            viewModel.drivers = filterData.drivers
            viewModel.defaultOrderFilter = filterData.defaultOrderFilter
            viewModel.orderFilter = filterData.orderFilter
            viewModel.bindFilterData = true
        })
    }

    // The "all" entry selects no particular driver
    fun findDriverId(editable: Editable?) = editable?.let {
        if (it.toString() == "Wszyscy") {
            null
        } else {
            // Matches on the exact name and takes the first match if names repeat. An unknown name
            // or a null list gives null, the same as the "all" entry.
            viewModel.drivers?.firstOrNull { driver ->
                driver.name == editable.toString()
            }?.id
        }
    }

    // The "all" entry selects no particular payment method
    fun findPaymentMethodId(editable: Editable?) = editable?.let {
        if (it.toString() == "Wszystkie") {
            null
        } else {
            viewModel.paymentMethods?.firstOrNull { paymentMethod ->
                paymentMethod.name == editable.toString()
            }?.id
        }
    }

    fun resetFilter() {
        viewModel.orderFilter = viewModel.defaultOrderFilter
        viewModel.bindFilterData = true
        // No use case runs here, so the change is published directly.
        emitViewModel()
    }

    fun saveFilter(filterFromView: OrderFilter) {
        // The view's filter and the filter type go to the use case as one paired param. dismiss is
        // set only on success, and savingFilter receives the progress state.
        executeUseCase(
            useCase = saveOrderFilterUseCase,
            param = filterFromView to viewModel.orderFilterType,
            onSuccess = {
                viewModel.dismiss = true
            },
            inProgress = viewModel::savingFilter
        )
    }

}
