/*
 * Tests the data layer on Robolectric's application context: the Room database from
 * LatestRoomDatabase.getInstance, the typed preferences of LatestPreferencesHelper, locale parsing
 * by stringToLocale, and the keyboard language held by LatestLocaleHelper. Each case writes
 * through one API and reads back through another, such as DAO insert then query, or accessor then
 * raw shared preferences. A pass therefore shows the stored form survives the round trip, not only
 * that the write call returned. The database and preference helper come from getInstance and
 * getDefaultInstance, so every handle taken within a case sees the same stored data.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data

import android.app.Application
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.Datum
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.Images
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.User
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestLocaleUtils.stringToLocale
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.database.LatestRoomDatabase
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LanguageModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLanguageDbModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLocaleHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_stickers.LatestStickersFillerHelper
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Room database, the keyboard preferences and the keyboard language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The theme is built with id 0, and the test expects a positive id back, so Room must treat 0
     * as unset and generate the key.
     */
    @Test
    fun galleryThemeAndKeyboardLanguageAreReadBack() {
        val db = LatestRoomDatabase.getInstance(context)
        val themes = db.galleryThemesDao()
        // The null fourth argument is expected back as null in specialCharactersTextColor.
        themes.insertSingleGalleryTheme(LatestGalleryThemeModel(0, "/img.png", "#111111", null, "Mine", "#222222", "#333333"))
        // The cast throws ClassCastException unless the DAO returns an ArrayList.
        val saved = themes.allGalleryThemes as ArrayList<LatestGalleryThemeModel>
        assertEquals(1, saved.size)
        // The exact count of 1 means the gallery table must be empty when this case starts.
        assertTrue(saved[0].itemId > 0)
        assertEquals("/img.png", saved[0].itemBgImage)
        assertNull(saved[0].specialCharactersTextColor)
        // Looking up by the generated id shows that the last constructor argument is stored in
        // itemEnterShiftColor.
        assertEquals("#333333", themes.getGalleryThemeById(saved[0].itemId).itemEnterShiftColor)
        // Deleting the entity that was read back removes the only row, so the list is empty
        // afterwards.
        themes.deleteSingleGalleryTheme(saved[0])
        assertTrue(themes.allGalleryThemes.isEmpty())

        val languages = db.subtypesDao()
        languages.insertSingleSubtype(LatestLanguageDbModel(901))
        // A second insert with the same id 901 neither throws nor adds a row, so the list still
        // holds one id.
        languages.insertSingleSubtype(LatestLanguageDbModel(901))
        assertEquals(listOf(901), languages.allSubtypes.map { it.id })
        // An id that was never inserted yields null rather than an exception.
        assertNull(languages.getSubtypeById(101))
    }

    /**
     * Sticker and GIF rows go through Room and come back with equal values, including the nested
     * objects of a GIF.
     */
    @Test
    fun stickersAndGifsKeepTheirValuesThroughTheConverters() {
        val db = LatestRoomDatabase.getInstance(context)
        // The filler list has 30 entries. Each one is inserted separately, so the count checks
        // every row was stored.
        LatestStickersFillerHelper.fillStickersListOne().forEach { db.getStickersDao().insertSingleSticker(it) }
        assertEquals(30, db.getStickersDao().allStickers.size)
        // Id 3 is paired with list index 2, so the filler numbers its stickers from 1 in list
        // order.
        assertEquals(LatestStickersFillerHelper.fillStickersListOne()[2].url, db.getStickersDao().getStickerById(3).url)

        // Only id, images.url and user.username are set. analytics is never assigned and must come
        // back null, not as an empty object.
        val gif = Datum().apply {
            id = "abc"
            images = Images().apply { url = "https://example.org/a.gif" }
            user = User().apply { username = "someone" }
        }
        db.gifsDao().insertSingleGif(gif)
        // single() fails if the table holds no GIF or more than one.
        val read = db.gifsDao().allGifs.single()
        assertEquals("abc", read.id)
        assertEquals("https://example.org/a.gif", read.images.url)
        assertEquals("someone", read.user.username)
        assertNull(read.analytics)
    }

    /**
     * stringToLocale splits at the underscore. "en_US" gives language en and region US, and "ar"
     * gives a language with no region. "es_419" shows that a numeric region is kept as the region,
     * not dropped.
     */
    @Test
    fun stringToLocaleReadsLanguageAndRegion() {
        assertEquals(Locale("en", "US"), stringToLocale("en_US"))
        assertEquals(Locale("ar"), stringToLocale("ar"))
        assertEquals(Locale("es", "419"), stringToLocale("es_419"))
    }

    /**
     * Values set through the typed accessors, and one key written straight into the shared
     * preferences, must all hold after sync().
     */
    @Test
    fun themeValuesAreReadBackAfterSync() {
        val prefs = LatestPreferencesHelper.getDefaultInstance(context)
        // 0xFF102030 does not fit in an Int, so Kotlin types it as a Long. toInt() wraps it to
        // -15720400, the signed form an ARGB color takes.
        prefs.mThemingApp.keyBgColor = 0xFF102030.toInt()
        prefs.mThemingApp.setDbInstalled(true)
        prefs.mAppInternal.themeCurrentIsNight = true
        // A preference screen writes the shared preferences directly.
        prefs.shared.edit().putString("advanced__settings_theme", "dark").commit()
        // sync() must pick up the raw "dark" value without reverting the values set above through
        // the accessors.
        prefs.sync()
        assertEquals(0xFF102030.toInt(), prefs.mThemingApp.keyBgColor)
        assertTrue(prefs.mThemingApp.isDbInstalled)
        assertTrue(prefs.mAppInternal.themeCurrentIsNight)
        assertEquals("dark", prefs.mAppAdvanced.settingsTheme)
    }

    /**
     * initAppPreferences fills in defaults for every preference screen but leaves keys that
     * already hold a value.
     */
    @Test
    fun initAppPreferencesWritesEveryScreensDefaultsAndKeepsSetValues() {
        val prefs = LatestPreferencesHelper.getDefaultInstance(context)
        prefs.shared.edit().putString("one_handed__mode", "left").commit()
        prefs.initAppPreferences()
        assertEquals("auto", prefs.shared.getString("advanced__settings_theme", null))
        // Each fallback passed to the getters is the opposite of the expected default, or null or
        // 0. A key that initAppPreferences failed to write would therefore fail its check.
        assertEquals(300, prefs.shared.getInt("keyboard__long_press_delay", 0))
        assertFalse(prefs.shared.getBoolean("suggestion__enabled", true))
        // prefs_voice is the last of the seven screens read.
        assertTrue(prefs.shared.getBoolean("smartbar__voice_input_key", false))
        // "left" was written before init, so the screen's default must not replace it.
        assertEquals("left", prefs.shared.getString("one_handed__mode", null))
    }

    /**
     * A new LatestLocaleHelper has no language until one is chosen.
     */
    @Test
    fun activeSubtypeIsNullUntilALanguageIsChosen() {
        val helper = LatestLocaleHelper(context, LatestPreferencesHelper.getDefaultInstance(context))
        assertNull(helper.activeSubtype)
        val spanish = LanguageModel(503, stringToLocale("es_419"), "spanish_latin")
        helper.activeSubtype = spanish
        // A second helper built from the same preferences reads the choice back, so the setter
        // persists it rather than holding it in the helper.
        assertEquals(spanish, LatestLocaleHelper(context, LatestPreferencesHelper.getDefaultInstance(context)).activeSubtype)
    }
}
