/*
 * Loads drivers through GetDriversUseCase and narrows the list to fit the view context stored in
 * the view model. Permission checks go to PermissionService, which is given the picked driver id.
 */
package com.eldevex.goorder.ui.order.driverPicker

import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.ui.order.OrderViewContext
import com.eldevex.goorder.usecase.order.GetDriversUseCase

class DriverPickerPresenter(
    vm: PickDriverViewModel,
    private val userRoleService: PermissionService,
    private val getDriversUseCase: GetDriversUseCase,
): UseCaseRunner<PickDriverViewModel>(vm) {

    fun canPickDriver(): Boolean {
        // Depends on viewModel.pickedDriverId, so the result changes whenever a different driver
        // is picked.
        return userRoleService.hasPermissionFor(viewModel.pickedDriverId)
    }

    fun loadDrivers() {
        executeUseCase(getDriversUseCase, onSuccess = { result ->
            when (viewModel.viewContext) {
                OrderViewContext.DRIVER -> {
                    val profile = userRoleService.getProfile()
                    // In the DRIVER context, only drivers whose id matches the current profile's
                    // id are kept.
                    viewModel.drivers = result.filter { it.id == profile?.id }
                }
                // The MANAGER context gets the full list. Any other context leaves
                // viewModel.drivers untouched.
                OrderViewContext.MANAGER -> viewModel.drivers = result
                else -> {}
            }
        })
    }
}
