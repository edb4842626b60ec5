/*
 * Loads the organizations available to the logged-in user by fetching the user's profile with the
 * stored access token, mapping its organizations and returning them sorted by name. A missing
 * account, an empty list or a null mapping result ends in an exception rather than an empty
 * result.
 */
package com.eldevex.goorder.login

import com.eldevex.common.exception.ConnectionException
import com.eldevex.common.exception.NotLoggedAccountException
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.mapper.organization.OrganizationMapper
import com.eldevex.goorder.account.data.OrganizationInfo
import com.eldevex.goorder.domain.exception.VenueListEmptyException
import com.eldevex.goorder.domain.interfaces.services.AccountService
import app.goorder.service.AuthService
import app.task.SimpleObservableTask
import app.task.TaskDependencies

/**
 * Pobiera listę wszystkich punktów usługowych, do których użytkownik ma dostęp.
 */
class FetchVenueList(
    useCaseInfo: TaskDependencies,
    private val accountService: AccountService,
    private val orderAuthProvider: AuthService
) : SimpleObservableTask<Any, List<OrganizationInfo>>(useCaseInfo) {
//region Implementation of SimpleObservableTask<Any, List<OrganizationInfo>>

    @Throws(
        ConnectionException::class,
        NotLoggedAccountException::class,
        ProviderException::class,
        VenueListEmptyException::class
    )
    override fun execute(param: Any): List<OrganizationInfo> {
        val userInfo =
            accountService.account ?: throw NotLoggedAccountException()

        val me =
            orderAuthProvider.fetchMe(userInfo.accountCredentials.accessToken)
        if (me.organizations.isEmpty()) {
            throw VenueListEmptyException()
        }

        // transformAll returning null is treated the same as an empty organization list from the
        // server.
        val organizations = OrganizationMapper().transformAll(me.organizations)
            ?: throw VenueListEmptyException()

        // Sorting happens in place with VenueNameComparator, so names Zeta and Alfa come back as
        // Alfa, Zeta; a single entry skips the sort.
        if (organizations.size > 1) {
            organizations.sortWith(VenueNameComparator())
        }
        return organizations
    }

//endregion
}
