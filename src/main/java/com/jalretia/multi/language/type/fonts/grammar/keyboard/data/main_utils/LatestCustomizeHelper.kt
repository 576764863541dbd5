/*
 * Reads a colour set from an asset into a JSONObject with fromJsonFile, then
 * saveThemingToPreferences copies it into prefs.mThemingApp through a table of setters keyed by
 * colour name. That table is the only list of names that are read: a JSON key missing from it is
 * ignored, and a name in it that the JSON lacks is skipped. The two calls are used in that order,
 * and a null from fromJsonFile must be checked before the second, which takes a non-null object.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils

import android.content.Context
import android.graphics.Color
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import org.json.JSONObject

/**
 * Keyboard colour sets kept as JSON assets (app_assets/theme/app_day_theme.json and
 * app_night_theme.json): one object whose keys are the colour names of
 * LatestPreferencesHelper.ThemingApp, each a "#RRGGBB" or "#AARRGGBB" string.
 */
object LatestCustomizeHelper {

    /**
     * Each entry writes one parsed colour int into the matching field; mapOf keeps this order, so
     * the fields are set top to bottom.
     */
    private val colorSetters: Map<String, (LatestPreferencesHelper.ThemingApp, Int) -> Unit> = mapOf(
        "keyboardBgColor" to { t, c -> t.keyboardBgColor = c },
        "keyBgColor" to { t, c -> t.keyBgColor = c },
        "keyBgColorPressed" to { t, c -> t.keyBgColorPressed = c },
        "keyFgColor" to { t, c -> t.keyFgColor = c },
        "keyEnterBgColor" to { t, c -> t.keyEnterBgColor = c },
        "keyEnterBgColorPressed" to { t, c -> t.keyEnterBgColorPressed = c },
        "keyEnterFgColor" to { t, c -> t.keyEnterFgColor = c },
        "keyPopupBgColor" to { t, c -> t.keyPopupBgColor = c },
        "keyPopupBgColorActive" to { t, c -> t.keyPopupBgColorActive = c },
        "keyPopupFgColor" to { t, c -> t.keyPopupFgColor = c },
        "keyShiftBgColor" to { t, c -> t.keyShiftBgColor = c },
        "keyShiftBgColorPressed" to { t, c -> t.keyShiftBgColorPressed = c },
        "keyShiftFgColor" to { t, c -> t.keyShiftFgColor = c },
        "keyShiftFgColorCapsLock" to { t, c -> t.keyShiftFgColorCapsLock = c },
        "oneHandedBgColor" to { t, c -> t.oneHandedBgColor = c },
        "oneHandedButtonFgColor" to { t, c -> t.oneHandedButtonFgColor = c },
        "smartbarButtonBgColor" to { t, c -> t.smartbarButtonBgColor = c },
        "smartbarButtonFgColor" to { t, c -> t.smartbarButtonFgColor = c },
        "mediaFgColor" to { t, c -> t.mediaFgColor = c },
        "mediaFgColorAlt" to { t, c -> t.mediaFgColorAlt = c }
    )

    /**
     * Null when the asset is missing or is no JSON object.
     */
    fun fromJsonFile(context: Context, assetPath: String): JSONObject? {
        return try {
            // use closes the reader, and the asset stream under it, even when reading fails; a
            // missing asset and malformed JSON both end in the catch below.
            JSONObject(context.assets.open(assetPath).bufferedReader().use { it.readText() })
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes each keyboard colour the customization holds; colours it lacks keep their value. A
     * colour string Color.parseColor rejects throws IllegalArgumentException.
     */
    fun saveThemingToPreferences(prefs: LatestPreferencesHelper, customization: JSONObject) {
        for ((name, setter) in colorSetters) {
            if (customization.has(name)) {
                // Color.parseColor gives full alpha to six hex digits, so "#FF0000" becomes
                // 0xFFFF0000, while "#80FF0000" keeps alpha 0x80. If it throws, fields earlier in
                // the table are already set and the later ones are not.
                setter(prefs.mThemingApp, Color.parseColor(customization.getString(name)))
            }
        }
    }
}
