/* Stand-in for Firebase Analytics (not served by any registry here): events are written to the log. */
package com.google.firebase.analytics

import com.google.firebase.Firebase
import com.google.firebase.app

/**
 * The analytics instance of the default Firebase app.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
