/*
 * Authenticates a login and password, builds account credentials from the returned tokens, fetches
 * the user's profile and stores a UserInfo in the account service. When exactly one organization
 * comes back it is stored with the account and the result is empty; with several, the account is
 * stored without an organization and the caller receives the credentials together with the mapped
 * organizations to choose from.
 */
package com.eldevex.goorder.login

import com.eldevex.common.data.MaybeValue
import com.eldevex.common.data.Pair
import com.eldevex.common.exception.ProviderException
import com.eldevex.goorder.mapper.organization.OrganizationMapper
import com.eldevex.goorder.account.data.OrganizationInfo
import com.eldevex.goorder.domain.exception.LoginEmptyException
import com.eldevex.goorder.domain.exception.PasswordEmptyException
import com.eldevex.goorder.domain.exception.VenueListEmptyException
import com.eldevex.goorder.domain.interfaces.services.AccountService
import com.eldevex.goorder.domain.model.auth.AccountCredentials
import com.eldevex.goorder.domain.model.auth.UserInfo
import com.eldevex.provider.goorder.domain.model.auth.UserCredentials
import app.goorder.service.AuthService
import app.task.SimpleObservableTask
import app.task.TaskDependencies
import java.io.IOException

/**
 * Loguje użytkownika i zapisuje jego konto. Jeżeli ma on dostęp do więcej niż jednego punktu usługowego,
 * zwraca listę punktów do wyboru.
 */
class LoginAccount(
    useCaseInfo: TaskDependencies,
    private val accountService: AccountService,
    private val orderAuthProvider: AuthService
) : SimpleObservableTask<LoginAccount.LoginCredentials, MaybeValue<Pair<AccountCredentials, List<OrganizationInfo>>>>(useCaseInfo) {

    //region Implementation of SimpleObservableTask<LoginCredentials, MaybeValue<...>>

    @Throws(
        ProviderException::class,
        LoginEmptyException::class,
        PasswordEmptyException::class,
        VenueListEmptyException::class,
        IOException::class
    )
    override fun execute(param: LoginCredentials): MaybeValue<Pair<AccountCredentials, List<OrganizationInfo>>> {
        // The login is checked before the password, so when both are empty only
        // LoginEmptyException is thrown.
        if (param.login.isEmpty()) {
            throw LoginEmptyException()
        }
        if (param.password.isEmpty()) {
            throw PasswordEmptyException()
        }

        val loginRequest = UserCredentials(param.login, param.password, null)
        val authCredentials = orderAuthProvider.login(loginRequest)
        // The username comes from the request, not the server response; the argument order is
        // username, refresh token, access token.
        val accountCredentials = AccountCredentials(
            loginRequest.username,
            authCredentials.refreshToken,
            authCredentials.accessToken
        )

        // The freshly issued access token is used here, not one stored in the account service.
        val me = orderAuthProvider.fetchMe(accountCredentials.accessToken)
        if (me.organizations.isEmpty()) {
            throw VenueListEmptyException()
        }

        if (me.organizations.size == 1) {
            accountService.setAccount(
                UserInfo(
                    accountCredentials,
                    OrganizationMapper().transform(me.organizations.first()),
                    me.userId,
                    me.name,
                    me.email
                )
            )
            // An empty MaybeValue tells the caller no choice is needed because the organization is
            // already set.
            return MaybeValue(null)
        } else {
            // The organization stays null here; SelectOrganization later fills it through
            // accountService.setOrganization.
            accountService.setAccount(
                UserInfo(
                    accountCredentials,
                    null,
                    me.userId,
                    me.name,
                    me.email
                )
            )

            // Unlike in FetchVenueList, this list is not sorted by name here.
            val organizations = OrganizationMapper().transformAll(me.organizations)
            return MaybeValue(Pair(accountCredentials, organizations))
        }
    }

//endregion

    class LoginCredentials(val login: String, val password: String)

}
