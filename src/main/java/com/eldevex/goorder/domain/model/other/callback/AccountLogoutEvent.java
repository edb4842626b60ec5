/*
 * Signals an account logout with no data: getPayload and getData both return null.
 */
package com.eldevex.goorder.domain.model.other.callback;

public class AccountLogoutEvent extends Event<Void> {
    public Object getData() {
        return getPayload();
    }

    public Void getPayload() {
        return null;
    }
}
