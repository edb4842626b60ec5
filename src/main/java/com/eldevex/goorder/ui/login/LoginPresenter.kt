/*
 * Runs the login screen's use cases and turns their results into LoginViewModel flags for the view
 * to react to. checkAccountExists and login each pass a use case to executeUseCase along with a
 * view-model property named as its in-progress flag. requestDependencyRefresh only raises a flag.
 */
package com.eldevex.goorder.ui.login

import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.domain.exception.OrganizationNotSelectedException
import com.eldevex.goorder.account.EnsureOrganizationSelected
import com.eldevex.goorder.login.LoginAccount

class LoginPresenter(
    vm: LoginViewModel,
    private val checkIfAccountExistUseCase: EnsureOrganizationSelected,
    private val loginUseCase: LoginAccount
) : UseCaseRunner<LoginViewModel>(vm) {

    fun checkAccountExists() {
        executeUseCase(
            checkIfAccountExistUseCase,
            inProgress = viewModel::checkingAccount,
            onSuccess = { result ->
                if (result) viewModel.applicationStarted = true
            },
            onError = {
                when (it) {
                    is OrganizationNotSelectedException -> viewModel.selectingVenue = true
                    else -> {
                        // Any failure other than a missing organization is stored for the view,
                        // which shows it once and then clears it.
                        viewModel.error = it
                    }
                }
            }
        )
    }

    fun requestDependencyRefresh() {
        viewModel.refreshDependency = true
    }

    fun login(
        login: String,
        password: String
    ) {
        val credentials = LoginAccount.LoginCredentials(login, password)
        executeUseCase(
            loginUseCase, credentials,
            inProgress = viewModel::loggingIn,
            onSuccess = {
                viewModel.apply {
                    // A result that holds a value leads to venue selection. An empty result starts
                    // the application directly.
                    if (it.hasValue()) selectingVenue = true
                    else applicationStarted = true
                }
            }
        )
    }
}
