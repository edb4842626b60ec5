/*
 * Logs the current account out and then announces it by publishing an AccountLogoutEvent; the
 * input is ignored and the result is always true.
 */
package com.eldevex.goorder.account

import com.eldevex.goorder.domain.interfaces.services.AccountService
import com.eldevex.goorder.domain.interfaces.services.EventBus
import com.eldevex.goorder.domain.model.other.callback.AccountLogoutEvent
import app.task.SimpleObservableTask
import app.task.TaskDependencies

/**
 * Usuwa konto aktualnie zalogowanego użytkownika.
 */
class LogoutAccount(
    useCaseInfo: TaskDependencies,
    private val accountService: AccountService,
    private val eventBusService: EventBus
) : SimpleObservableTask<Any, Boolean>(useCaseInfo) {

//region Implementation of SimpleObservableTask<Any, Boolean>

    override fun execute(any: Any): Boolean {
        accountService.logout()
        // Published only after logout returns, so a logout failure propagates before any
        // subscriber is notified.
        eventBusService.publish(AccountLogoutEvent())
        return true
    }

//endregion
}
