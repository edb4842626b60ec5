package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Intercom's Android SDK (io.intercom.android:intercom-sdk, not served by Maven Central):
 * the members the app calls. As the SDK, it has a client only once the application has called
 * {@link #initialize}. It opens no messenger; it records each call, in order, in {@link #calls}
 * (and prints it) so that a test can check them.
 */
public class Intercom {
    private static Intercom client;

    public final List<String> calls = new ArrayList<>();

    /** The application's start: a new client for the workspace (its API key and app id). */
    public static void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
        client.record("initialize " + appId);
    }

    public static Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return client;
    }

    private void record(String call) {
        calls.add(call);
        System.out.println("  (Intercom: " + call + ")");
    }

    public void logout() {
        record("logout");
    }

    public void registerIdentifiedUser(Registration registration) {
        record("registerIdentifiedUser " + registration);
    }

    /**
     * Only records the call, whereas the Intercom SDK opens its messenger here.
     */
    public void displayMessenger() {
        record("displayMessenger");
    }

    public void displayHelpCenter() {
        record("displayHelpCenter");
    }
}
