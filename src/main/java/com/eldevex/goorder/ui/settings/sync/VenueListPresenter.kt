/*
 * Drives the organization picker, writing results into the shared VenueListViewModel for the view
 * to render. Each call goes through executeUseCase with one of the view model's progress flags
 * passed as a property reference. A VenueListEmptyException or NotLoggedAccountException also logs
 * out, and a successful logout sets showLoginView.
 */
package com.eldevex.goorder.ui.settings.sync

import com.eldevex.common.exception.NotLoggedAccountException
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.account.data.OrganizationInfo
import com.eldevex.goorder.domain.exception.VenueListEmptyException
import com.eldevex.goorder.domain.interfaces.services.AccountService
import com.eldevex.goorder.account.LogoutAccount
import com.eldevex.goorder.login.FetchVenueList
import com.eldevex.goorder.login.SelectOrganization

class VenueListPresenter(
    vm: VenueListViewModel,
    private val loadOrganizationsUsesCase: FetchVenueList,
    private val selectOrganizationUseCase: SelectOrganization,
    private val logoutAccountUseCase: LogoutAccount,
    private val accountService: AccountService,
) : UseCaseRunner<VenueListViewModel>(vm) {

    private fun logout() {
        // On success it only raises showLoginView; the view does the restart at login.
        executeUseCase(logoutAccountUseCase, onSuccess = {
            viewModel.showLoginView = true
        }, inProgress = viewModel::loggingOut)
    }

    fun loadOrganizations() {
        executeUseCase(loadOrganizationsUsesCase, onSuccess = {
            viewModel.organizations = it
        }, onError = {
            if (it is VenueListEmptyException || it is NotLoggedAccountException) {
                logout()
            }
            viewModel.setError(it)
        }, inProgress = viewModel::loadingOrganization)
    }

    // Logs out when no account is logged in; returns whether one is.
    fun ensureLoggedIn(): Boolean {
        if (!accountService.isLoggedIn()) {
            logout()
            return false
        }
        return true
    }

    fun selectOrganization(organization: OrganizationInfo) {
        val param = SelectOrganization.OrganizationParam(organization)
        // The success lambda is passed positionally after param. It sets applicationStarted, which
        // updateView handles before anything else.
        executeUseCase(selectOrganizationUseCase, param, {
            viewModel.applicationStarted = true
        }, onError = {
            if (it is VenueListEmptyException || it is NotLoggedAccountException) {
                logout()
            }
            viewModel.setError(it)
        }, inProgress = viewModel::selectingVenue)
    }

}
