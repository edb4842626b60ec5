/*
 * Contract for the account: read or replace the UserInfo, check the logged-in and active states,
 * and log out. Attaching an organization may throw NotLoggedAccountException.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.exception.NotLoggedAccountException;
import com.eldevex.goorder.domain.model.auth.UserInfo;
import com.eldevex.goorder.account.data.OrganizationInfo;

public interface AccountService {

    UserInfo getAccount();

    boolean isLoggedIn();

    void setAccount(UserInfo accountInfo);

    void setOrganization(OrganizationInfo organizationInfo) throws NotLoggedAccountException;

    boolean isActive();

    void logout();
}
