/*
 * Computes a layout's key rows on IO threads and caches the running computation, keyed by mode and
 * then layout name. A second fetch for the same pair returns the same Deferred, so the asset is
 * read and the font applied once until clearLayoutCache drops that mode. The keyboard font is read
 * when the computation starts, so a font change shows only after the cache is cleared.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard_layouts

import android.content.Context
import android.content.res.AssetManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LanguageModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputMode
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The layout manager: computes the key rows of a mode for a keyboard language from the layout
 * asset named by the language's layout, "layouts/<layout>.txt" (one row a line, keys apart by
 * spaces). A layout with no asset gets qwerty. Each Latin letter key a-z becomes the letter of
 * the stored keyboard font (SharedPrefs' keyboard font: line N of "font_letters.txt", the font's
 * 26 letters apart by spaces; line 0 holds the plain ones). The rows are cached by mode until
 * clearLayoutCache. Assets and settings are read through the given context, or else through the
 * preferences' one.
 */
class LatestViewerHelper(private val context: Context? = null) {

    /**
     * Every computation runs on the IO dispatcher, away from the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The Deferred is cached rather than the rows, so concurrent fetches share one computation.
     */
    private val cache = HashMap<LatestInputMode, HashMap<String, Deferred<List<List<String>>>>>()

    fun fetchComputedLayoutAsync(
        mode: LatestInputMode,
        subtype: LanguageModel,
        prefs: LatestPreferencesHelper
    ): Deferred<List<List<String>>> {
        // The constructor's context wins; with none, the preferences' context is used.
        val context = context ?: prefs.context
        // The lock makes the two getOrPut steps atomic across threads.
        return synchronized(cache) {
            cache.getOrPut(mode) { HashMap() }.getOrPut(subtype.layout) {
                scope.async {
                    val letters = fontLetters(context.assets, SharedPrefs(context).keyboardFont)
                    // A key of "q" becomes letters['q' − 'a'] = letters[16]. Capitals and longer
                    // keys pass through unchanged.
                    readRows(context.assets, subtype.layout).map { row ->
                        row.map { key -> if (key.length == 1 && key[0] in 'a'..'z') letters[key[0] - 'a'] else key }
                    }
                }
            }
        }
    }

    /** Drops the mode's computed rows, so the next fetch computes them again. */
    fun clearLayoutCache(mode: LatestInputMode) {
        // This removes every layout cached for the mode, not just one.
        synchronized(cache) { cache.remove(mode) }
    }

    /**
     * The font number is a line index, so it must be below the file's line count, or elementAt
     * throws.
     */
    private fun fontLetters(assets: AssetManager, font: Int): List<String> =
        assets.open("font_letters.txt").bufferedReader().useLines { it.elementAt(font) }.split(' ')

    private fun readRows(assets: AssetManager, layout: String): List<List<String>> {
        // Only a failed open falls back, so the qwerty asset must exist.
        val stream = try {
            assets.open("layouts/$layout.txt")
        } catch (_: IOException) {
            assets.open("layouts/qwerty.txt")
        }
        // Blank lines are skipped, and runs of whitespace count as one separator.
        return stream.bufferedReader().useLines { lines ->
            lines.map { it.trim() }.filter { it.isNotEmpty() }.map { it.split(Regex("\\s+")) }.toList()
        }
    }
}
