/*
 * Checks whether this app's keyboard service is enabled and whether it is the default input
 * method, and opens the system screens where the user can change either. Both checks read system
 * state fresh on every call, so callers such as ImeSettingsObserver can query again after any
 * change.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.AndroidVersion

object ImeManager {
    private const val IME_ID = "com.jalretia.multi.language.type.fonts.grammar.keyboard/.main_classes.LatestKeyboardService"

    fun isImeEnabled(context: Context): Boolean {
        // From Android 14 on, the check matches by package name, so any input method from this
        // package counts. Older versions split the colon-separated setting and need an exact
        // IME_ID entry. If that setting is null, orEmpty leaves a single blank entry, which gives
        // false.
        return if (AndroidVersion.sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val imm = context.getSystemService(InputMethodManager::class.java)
            imm?.enabledInputMethodList?.any { it.packageName == context.packageName } == true
        } else {
            @Suppress("DEPRECATION")
            val enabled = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ENABLED_INPUT_METHODS
            ).orEmpty()
            enabled.split(':').any { it == IME_ID }
        }
    }

    fun isImeSelected(context: Context): Boolean {
        val current = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
        // A null setting is not equal to IME_ID, so having no default input method reads as not
        // selected.
        return current == IME_ID
    }

    fun openEnableScreen(context: Context) {
        AppConfig.showTempResumeOpenAd = false
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
            .addCategory(Intent.CATEGORY_DEFAULT)
        context.startActivity(intent)
    }

    fun showImePicker(context: Context) {
        try {
            val imm = context.getSystemService(InputMethodManager::class.java)
            imm?.showInputMethodPicker()
        } catch (_: Exception) {
        }
    }
}
