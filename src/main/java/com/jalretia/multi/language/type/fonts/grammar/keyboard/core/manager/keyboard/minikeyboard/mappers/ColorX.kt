/*
 * Parses color strings, falling back on blank or unparseable input, and picks black or white text
 * for a background by its weighted brightness.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers

import android.graphics.Color

internal object ColorX {
    fun parse(hex: String?, fallback: Int): Int =
        try { if (hex.isNullOrBlank()) fallback else Color.parseColor(hex) } catch (_: Exception) { fallback }

    private fun isDark(c: Int): Boolean {
        val r = Color.red(c); val g = Color.green(c); val b = Color.blue(c)
        val luminance = (0.299 * r + 0.587 * g + 0.114 * b) / 255.0
        // Example: mid-gray 128 gives luminance about 0.502, so it is not dark and gets black.
        return 1 - luminance >= 0.5
    }

    /** Best foreground (black text on light background, else white) */
    fun on(bg: Int): Int = if (isDark(bg)) Color.WHITE else Color.BLACK
}
