/*
 * Implements the account service on a SessionService store and keeps the application object's
 * current user in step with it. Writes go through setAccount, which saves to the store and then to
 * the application. setOrganization reuses setAccount, so both copies get the new organization.
 * Logged-in state is read from the store and needs an organization, while active state is read
 * from the application's user alone. Logout stops the sync lifecycle before it wipes the store and
 * the application user.
 */
package com.eldevex.goorder.auth;

import android.content.Context;

import com.eldevex.common.exception.NotLoggedAccountException;
import com.eldevex.goorder.GoOrderApplication;
import com.eldevex.goorder.account.data.OrganizationInfo;
import com.eldevex.goorder.domain.interfaces.services.AccountService;
import com.eldevex.goorder.domain.interfaces.services.Lifecycle;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.model.auth.UserInfo;

public class AccountManager implements AccountService {

    private final SessionService accountStore;
    private final GoOrderApplication app;
    private final Lifecycle syncHelper;

    public AccountManager(SessionService accountStore, Context c, Lifecycle syncHelper) {
        super();
        this.accountStore = accountStore;
        // The application context is cast to GoOrderApplication, so construction throws
        // ClassCastException under any other Application class.
        app = (GoOrderApplication) c.getApplicationContext();

        this.syncHelper = syncHelper;
    }

    @Override
    public UserInfo getAccount() {
        return accountStore.getAccount();
    }

    @Override
    public boolean isLoggedIn() {
        var account = accountStore.getAccount();
        return account != null && account.getOrganization() != null;
    }

    @Override
    public void setAccount(UserInfo account) {
        accountStore.setAccountInfo(account);
        app.setUser(account);

    }


    @Override
    public void setOrganization(OrganizationInfo organizationInfo) throws NotLoggedAccountException {
        UserInfo account = accountStore.getAccount();
        if (account != null) {
            account.setOrganization(organizationInfo);
            setAccount(account);
        } else {
            throw new NotLoggedAccountException();
        }
    }

    @Override
    public boolean isActive() {
        return app.getUser() != null;
    }

    @Override
    public void logout() {
        // stop synchronization
        syncHelper.onStop();

        // Sign out
        accountStore.setAccountInfo(null);

        // removing user related data
        accountStore.clear();

        // clear the user in the app
        app.setUser(null);

    }
}
