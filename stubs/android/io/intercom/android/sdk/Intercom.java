package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Intercom's Android SDK (io.intercom.android:intercom-sdk, not served by Maven Central):
 * the members the support screen calls. It opens no messenger; it records each call, in order,
 * in {@link #calls} so that a test can check them.
 */
public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    public final List<String> calls = new ArrayList<>();

    public static Intercom client() {
        return CLIENT;
    }

    public void logout() {
        calls.add("logout");
    }

    public void registerIdentifiedUser(Registration registration) {
        calls.add("registerIdentifiedUser " + registration);
    }

    public void displayMessenger() {
        calls.add("displayMessenger");
    }

    public void displayHelpCenter() {
        calls.add("displayHelpCenter");
    }
}
