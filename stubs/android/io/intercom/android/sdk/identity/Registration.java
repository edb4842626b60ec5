package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

/** Stand-in for Intercom's Registration (see {@link io.intercom.android.sdk.Intercom}). */
public class Registration {
    private String userId;
    private String email;
    private UserAttributes userAttributes;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

    public Registration withUserAttributes(UserAttributes userAttributes) {
        this.userAttributes = userAttributes;
        return this;
    }

    @Override
    public String toString() {
        return "userId=" + userId + " email=" + email + " " + userAttributes;
    }
}
