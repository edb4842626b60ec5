/*
 * Assigns the chosen organization to the current account and then publishes a LogoutEvent, always
 * returning true. The NotLoggedAccountException declared here can only come from setOrganization,
 * since nothing else in the method throws.
 */
package com.eldevex.goorder.login

import com.eldevex.common.exception.NotLoggedAccountException
import com.eldevex.goorder.account.data.OrganizationInfo
import com.eldevex.goorder.domain.interfaces.services.AccountService
import com.eldevex.goorder.domain.interfaces.services.EventBus
import com.eldevex.goorder.domain.model.other.callback.LogoutEvent
import app.task.SimpleObservableTask
import app.task.TaskDependencies

/**
 * Wybiera punkt usługowy dla aktualnie zalogowanego użytkownika.
 */
class SelectOrganization(
    useCaseInfo: TaskDependencies,
    private val accountService: AccountService,
    private val eventBusService: EventBus
) : SimpleObservableTask<SelectOrganization.OrganizationParam, Boolean>(useCaseInfo) {

//region Implementation of SimpleObservableTask<OrganizationParam, Boolean>

    @Throws(NotLoggedAccountException::class)
    override fun execute(param: OrganizationParam): Boolean {
        accountService.setOrganization(param.organization)
        // The event goes out only after setOrganization returns, so a failure there leaves
        // subscribers unnotified.
        eventBusService.publish(LogoutEvent())
        return true
    }

//endregion
    class OrganizationParam(val organization: OrganizationInfo)
}
