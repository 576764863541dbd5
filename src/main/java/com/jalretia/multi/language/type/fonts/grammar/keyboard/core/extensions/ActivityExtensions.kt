/*
 * Small Activity helpers for logging analytics events, hiding the soft keyboard, checking liveness
 * and posting delayed work to the main thread.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.firebase.FirebaseEventsManager
import org.koin.android.ext.android.getKoinScope

fun Activity.callEvent(action: String, event: String) {
    val firebaseEventsManager: FirebaseEventsManager = this.getKoinScope().get()
    // For action "click" and event "home" the name is "click_home"; the raw action is passed
    // alongside it.
    val name = "${action}_${event}"
    firebaseEventsManager.sendEventsAnalytics(action, name)
}

fun Activity.hideKeyboard() {
    val window = this.window
    WindowCompat.getInsetsController(window, window.decorView)
        .hide(WindowInsetsCompat.Type.ime())
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    this.currentFocus?.clearFocus()
}

fun Activity.isActivityAlive(): Boolean {
    return !isFinishing && !isDestroyed
}

fun runDelayed(delayMillis: Long, callback: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    // A new Handler is made per call and not returned, so the callback cannot be cancelled; it
    // runs on the main thread whether or not the activity is still alive.
    handler.postDelayed({ callback() }, delayMillis)
}
