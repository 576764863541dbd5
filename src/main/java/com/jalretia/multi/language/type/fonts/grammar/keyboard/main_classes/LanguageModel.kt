/*
 * Describes one keyboard language; because it is a data class, two models are equal only when id,
 * locale and layout all match.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestLocaleUtils.stringToLocale
import java.util.Locale

/**
 * A keyboard language: its id (as LatestSubtypesFillHelper numbers them), its locale and the name
 * of its key layout asset.
 */
data class LanguageModel(val id: Int, val locale: Locale, val layout: String) {
    companion object {
        /** English (US) on qwerty, the first row of LatestSubtypesFillHelper. */
        val DEFAULT = LanguageModel(101, stringToLocale("en_US"), "qwerty")
    }
}
