/*
 * Reports online status as whether the GoOrderApplication singleton currently holds a user, the
 * same test AccountManager.isActive makes on its own application reference; the constructor does
 * not store its context.
 */
package com.eldevex.goorder.auth;

import android.content.Context;

import com.eldevex.goorder.GoOrderApplication;
import com.eldevex.goorder.domain.interfaces.services.Lifecycle;
import com.eldevex.goorder.domain.interfaces.services.OnlineChecker;

public class AuthStatusChecker implements OnlineChecker {
    private final Lifecycle lifecycle;

    public AuthStatusChecker(Context context, Lifecycle syncHelper) {
        super();
        this.lifecycle = syncHelper;
    }

    @Override
    public boolean isOnline() {
        return GoOrderApplication.Companion.getInstance().getUser() != null;
    }


}
