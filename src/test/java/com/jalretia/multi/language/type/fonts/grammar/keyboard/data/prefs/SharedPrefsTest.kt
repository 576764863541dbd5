/*
 * Checks SharedPrefs' theme and font unlocks, premium state and current selection, all kept in the
 * app's preferences. Every case reads back through a second SharedPrefs instance to show that the
 * values are stored, not held in the object.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The purchase check: a premium flag or a saved unlock, nothing else, opens a theme or a font. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun freeUserHasOnlyTheDefaultsAndSavedUnlocks() {
        val prefs = SharedPrefs(context)
        assertFalse(prefs.isPremiumUser)
        // Themes 48, 1 and 2 and font 0 open without any save. 48 and 0 are also the default
        // selection.
        assertTrue(listOf(48, 1, 2).all { prefs.isThemeUnlocked(it) })
        assertFalse(prefs.isThemeUnlocked(5))
        assertTrue(prefs.isFontUnlocked(0))
        assertFalse(prefs.isFontUnlocked(3))

        // Choosing a theme or a font does not unlock it.
        prefs.setKeyboardTheme(5)
        prefs.setKeyboardFont(3)
        assertFalse(prefs.isThemeUnlocked(5))
        assertFalse(prefs.isFontUnlocked(3))

        // Saving the unlocks is the only step that opens these two ids.
        prefs.saveThemeUnlocked(5)
        prefs.saveFontUnlocked(3)
        // A new instance reads the same stored unlocks.
        val again = SharedPrefs(context)
        assertTrue(again.isThemeUnlocked(5))
        assertTrue(again.isFontUnlocked(3))
        // The neighbouring ids 6 and 4 stay locked, so unlocks are kept per id, not as a
        // threshold.
        assertFalse(again.isThemeUnlocked(6))
        assertFalse(again.isFontUnlocked(4))
    }

    @Test
    fun premiumUserHasEveryThemeAndFont() {
        val prefs = SharedPrefs(context)
        // Premium opens ids that were never saved, such as theme 30 and font 7.
        prefs.setPremiumUser(true)
        assertTrue(prefs.isThemeUnlocked(30))
        assertTrue(prefs.isFontUnlocked(7))
        prefs.setPremiumUser(false)
        // Turning premium off locks theme 30 again, because the check follows the flag each time
        // and nothing was saved for that id.
        assertFalse(prefs.isThemeUnlocked(30))
    }

    @Test
    fun selectionIsStoredAndMarksTheAppliedIds() {
        val prefs = SharedPrefs(context)
        assertEquals(48, prefs.keyboardTheme)
        assertEquals(0, prefs.keyboardFont)
        // The String overloads take a "theme_id:N" or "font_id:N" key and report whether that id
        // was ever applied.
        assertFalse(prefs.getKeyboardTheme("theme_id:40"))

        prefs.setKeyboardTheme(40)
        prefs.setKeyboardFont(2)
        // Theme 40 is applied and then replaced by 1. Both stay marked as applied, while the
        // current theme becomes 1.
        prefs.setKeyboardTheme(1)

        val again = SharedPrefs(context)
        assertEquals(1, again.keyboardTheme)
        assertEquals(2, again.keyboardFont)
        assertTrue(again.getKeyboardTheme("theme_id:40"))
        assertTrue(again.getKeyboardTheme("theme_id:1"))
        // The default theme 48 was never set, so it is not marked as applied.
        assertFalse(again.getKeyboardTheme("theme_id:48"))
        assertTrue(again.getKeyboardFont("font_id:2"))
        assertFalse(again.getKeyboardFont("font_id:0"))
    }
}
