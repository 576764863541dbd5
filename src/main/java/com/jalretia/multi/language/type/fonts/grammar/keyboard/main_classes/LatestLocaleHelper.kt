/*
 * Keeps the active keyboard language as one preference string, rebuilding a LanguageModel on each
 * read so nothing is cached between calls.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes

import android.content.Context
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestLocaleUtils.stringToLocale

/**
 * The keyboard's active language, kept in the preferences as "id/locale/layout".
 */
class LatestLocaleHelper(context: Context, private val prefs: LatestPreferencesHelper) {

    /** The active keyboard language; null while none has been chosen. */
    var activeSubtype: LanguageModel?
        get() {
            // A missing key gives null before any splitting; any other value must hold the
            // setter's three parts with a numeric first part, or the read throws.
            val parts = prefs.shared.getString(KEY_ACTIVE_SUBTYPE, null)?.split("/") ?: return null
            return LanguageModel(parts[0].toInt(), stringToLocale(parts[1]), parts[2])
        }
        set(value) {
            // Null is written as a null string, which the editor treats as removing the key; id 3,
            // locale en_US and layout qwerty store "3/en_US/qwerty".
            val stored = value?.let { "${it.id}/${it.locale}/${it.layout}" }
            prefs.shared.edit().putString(KEY_ACTIVE_SUBTYPE, stored).apply()
        }

    companion object {
        private const val KEY_ACTIVE_SUBTYPE = "localization__active_subtype"
    }
}
