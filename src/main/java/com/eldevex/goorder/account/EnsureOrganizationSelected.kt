/*
 * Decides whether an account with a selected organization is available, preferring the account
 * service and falling back to the account kept by the session service. Only a session account
 * whose organization is set gets copied into the account service.
 */
package com.eldevex.goorder.account

import com.eldevex.goorder.domain.exception.OrganizationNotSelectedException
import com.eldevex.goorder.domain.interfaces.services.AccountService
import com.eldevex.goorder.domain.interfaces.services.SessionService
import app.task.SimpleObservableTask
import app.task.TaskDependencies

/**
 * Sprawdza czy użytkownik wybrał punkt usługowy. Jeżeli nie, to wyrzuca wyjątek.
 */
class EnsureOrganizationSelected(
    useCaseInfo: TaskDependencies,
    private val userPreferenceService: SessionService,
    private val accountService: AccountService
) : SimpleObservableTask<Any, Boolean>(useCaseInfo) {
//region Implementation of SimpleObservableTask<Any, Boolean>

    @Throws(OrganizationNotSelectedException::class)
    override fun execute(any: Any): Boolean {
        // An already active account short-circuits, so the session is not consulted at all.
        if (accountService.isActive) {
            return true
        } else {
            // No session account yields false, while a session account with a null organization
            // throws OrganizationNotSelectedException instead.
            userPreferenceService.account
                ?.let {
                    it.organization
                        ?.let { _ ->
                            accountService.setAccount(it)
                            return true
                        }
                        ?: throw OrganizationNotSelectedException()
                }
                ?: return false
        }
    }

//endregion
}
