/*
 * Turns a stored locale code into a java.util.Locale by splitting it on underscores.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils

import java.util.Locale

object LatestLocaleUtils {
    /**
     * Builds a Locale from "language" or "language_REGION", e.g. "ar", "en_US" or "es_419".
     */
    fun stringToLocale(code: String): Locale {
        val parts = code.split("_")
        // Parts after the second are dropped, so "sr_RS_Latn" gives Locale("sr", "RS").
        return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
    }
}
