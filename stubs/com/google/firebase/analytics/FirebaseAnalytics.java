/* Stand-in for Firebase Analytics (not served by any registry here): events are written to the log. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Logs the event name and its parameters under the tag "FirebaseAnalytics".
     */
    public void logEvent(String name, Bundle params) {
        // Nothing is sent; the real client uploads events to Firebase.
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
