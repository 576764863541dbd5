/*
 * Locale and window-inset helpers for activities, each written as an extension plus a plain
 * function whose JvmName gives Java callers a distinct name.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import java.util.Locale

/**
 * Returns a context whose configuration carries the saved app language, and makes that language
 * the default locale of the process.
 */
fun Context.applySavedLocale(sharedPrefs: SharedPrefs): Context {
    // Built from the stored code alone, with no country; setDefault changes the default for the
    // whole process.
    val locale = Locale(sharedPrefs.getLocalizationLanguageCode())
    Locale.setDefault(locale)
    // A copy, so the original context's resources stay unchanged; layout direction follows the
    // locale, so a right-to-left language mirrors layouts.
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    config.setLayoutDirection(locale)
    return createConfigurationContext(config)
}

@JvmName("applySavedLocaleTo")
fun applySavedLocale(context: Context, sharedPrefs: SharedPrefs): Context =
    context.applySavedLocale(sharedPrefs)

/**
 * Lays the window out edge to edge and pads view by the system bar insets, as the activities do
 * for their root view.
 */
fun Activity.enableEdgeToEdgeWithInsets(view: View) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Padding is replaced by the bar insets, dropping any padding set in XML; the insets are
    // returned unconsumed, so children see them too.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        insets
    }
}

@JvmName("enableEdgeToEdgeWithInsetsOn")
fun enableEdgeToEdgeWithInsets(activity: Activity, view: View) =
    activity.enableEdgeToEdgeWithInsets(view)
