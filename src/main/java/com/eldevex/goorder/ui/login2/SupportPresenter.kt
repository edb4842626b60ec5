/*
 * Sets up the Intercom support client from the signed-in account and tells the support screen
 * whether the Intercom features should be shown. configureIntercom reads the account from the
 * session service. When it has an Intercom id, the method registers that user with Intercom and
 * turns the view-model flag on; otherwise it turns the flag off. Both branches then emit the view
 * model so the view redraws.
 */
package com.eldevex.goorder.ui.login2

import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.domain.interfaces.services.SessionService
import io.intercom.android.sdk.Company
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class SupportPresenter(vm: SupportViewModel, private val userPreferenceService: SessionService) :
    UseCaseRunner<SupportViewModel>(vm) {

    fun configureIntercom() {
        val accountData = userPreferenceService.account
        accountData.intercomId?.let { intercomId ->
            viewModel.intercomEnable = true
            val intercomUserName = accountData.userName
            val intercomUserEmail = accountData.userEmail
            // The same Intercom id serves as both the company id here and the user id in the
            // registration below.
            val userCompany = Company.Builder().withCompanyId(intercomId).build()
            val userRegistration = Registration.create()
                .withUserId(intercomId)
                .withEmail(intercomUserEmail)
                .withUserAttributes(
                    UserAttributes.Builder()
                        .withName(intercomUserName)
                        .withCustomAttribute("application", "GoOrder Mobile")
                        .withCompany(userCompany)
                        .build()
                )
            // Logging out first drops whatever identity the client held, so the registration below
            // is not combined with an earlier user's session.
            Intercom.client().logout()
            Intercom.client().registerIdentifiedUser(userRegistration)
        } ?: run {
            viewModel.intercomEnable = false
        }
        // Runs after either branch, so the view gets a fresh state even when Intercom is switched
        // off.
        emitViewModel()
    }
}
