/*
 * Helpers shared by the presentation tests. setKeyboard fakes the two system input-method
 * settings. waitFor pumps the main looper until a condition holds or ten seconds pass. launchHome
 * starts MainActivity and waits for its list of rows. screen and tapRow read and drive the
 * fragment in the main container. setKeyboard runs before launchHome, because MainActivity checks
 * the settings when it starts.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestKeyboardService
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The keyboard as the system settings report it, read by ImeManager. */
fun setKeyboard(app: Application, enabled: Boolean, selected: Boolean) {
    val service = LatestKeyboardService::class.java.name
    // Built from the package and the service class name, so it describes this app's keyboard
    // service.
    val info = InputMethodInfo(app.packageName, service, "Keyboard", null)
    shadowOf(app.getSystemService(InputMethodManager::class.java))
        .setEnabledInputMethodInfoList(if (enabled) listOf(info) else emptyList())
    // A null value clears the default input method, so the keyboard reads as not selected.
    Settings.Secure.putString(
        app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
        if (selected) ComponentName(app.packageName, service).flattenToShortString() else null
    )
    // The system announces a change of either setting; ImeSettingsObserver listens for it.
    app.contentResolver.notifyChange(Settings.Secure.getUriFor(Settings.Secure.ENABLED_INPUT_METHODS), null)
    // Idling runs the observer's callback before setKeyboard returns.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [done] holds; background work posts its results to it. */
fun waitFor(done: () -> Boolean) {
    // The deadline is wall-clock time, because background threads run in real time outside the
    // paused looper.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // The short sleep lets background threads advance before the looper runs the results they
        // posted.
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Starts the home screen and waits for its settings rows. */
fun launchHome(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Reports window focus after setup, as a device would once the window is shown.
    controller.windowFocusChanged(true)
    val activity = controller.get()
    // The adapter is attached asynchronously and is null until then.
    waitFor { activity.findViewById<RecyclerView>(R.id.recyclerViewList)?.adapter != null }
    return controller
}

fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragmentNewContainer)

/** Taps a home row; the screen it opens takes the container. */
fun MainActivity.tapRow(position: Int) {
    val list = findViewById<RecyclerView>(R.id.recyclerViewList)
    // A row off screen has no view holder, so the list is scrolled first and then polled until one
    // is bound.
    list.scrollToPosition(position)
    waitFor { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    // Idling runs the click handler's fragment transaction before the caller checks screen().
    shadowOf(Looper.getMainLooper()).idle()
}
