/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every setter uses
 * apply(), so getters see the new value at once while the disk write happens in the background.
 * Besides the fixed keys, per-item keys are built from a prefix and a number: "theme_id:N" and
 * "font_id:N" record that an item was applied, and "theme_unlocked:N" and "font_unlocked:N" record
 * that it was unlocked. Applied and unlocked marks are separate keys, and no method here sets
 * both.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in one SharedPreferences file: premium state, app theme and language,
 * the chosen keyboard theme and font, their unlocks, and the store prices.
 */
public class SharedPrefs {

    /**
     * Changing this name points every getter at a new, empty file, so all settings fall back to
     * their defaults.
     */
    private static final String PREFS_NAME = "app_prefs";

    private static final String KEY_PREMIUM_USER = "premium_user";
    private static final String KEY_APP_THEME = "app_theme";
    private static final String KEY_NEW_USER = "new_user";
    private static final String KEY_LANGUAGE_CODE = "localization_language_code";
    private static final String KEY_KEYBOARD_THEME = "keyboard_theme";
    private static final String KEY_KEYBOARD_FONT = "keyboard_font";
    private static final String KEY_MONTHLY_PRICE = "monthly_price";
    private static final String KEY_YEARLY_PRICE = "yearly_price";
    private static final String KEY_LIFETIME_PRICE = "lifetime_price";

    /**
     * The three default themes (the grid shown without a lock). The first, 48, is the theme
     * selected at first.
     */
    private static final int[] DEFAULT_THEME_IDS = {48, 1, 2};
    private static final int DEFAULT_FONT = 0;

    private final SharedPreferences prefs;

    public SharedPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app, and getSharedPreferences returns the same
        // object for the same name within a process.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isPremiumUser() {
        return prefs.getBoolean(KEY_PREMIUM_USER, false);
    }

    public void setPremiumUser(boolean premiumUser) {
        prefs.edit().putBoolean(KEY_PREMIUM_USER, premiumUser).apply();
    }

    /**
     * 0 follows the system, 1 is light, 2 is dark.
     */
    public int getAppTheme() {
        return prefs.getInt(KEY_APP_THEME, 0);
    }

    public void setAppTheme(int appTheme) {
        prefs.edit().putInt(KEY_APP_THEME, appTheme).apply();
    }

    /**
     * True until onboarding sets it false.
     */
    public boolean isNewUser() {
        return prefs.getBoolean(KEY_NEW_USER, true);
    }

    public void setNewUser(boolean newUser) {
        prefs.edit().putBoolean(KEY_NEW_USER, newUser).apply();
    }

    /**
     * The app language code, such as "en" or "iw"; English until one is picked.
     */
    public String getLocalizationLanguageCode() {
        return prefs.getString(KEY_LANGUAGE_CODE, "en");
    }

    public void setLocalizationLanguageCode(String languageCode) {
        prefs.edit().putString(KEY_LANGUAGE_CODE, languageCode).apply();
    }

    /**
     * Stores the chosen theme and marks "theme_id:N" as applied once, which
     * getKeyboardTheme(String) reads.
     */
    public void setKeyboardTheme(int themeId) {
        // Both values go in one edit, so the chosen id and its applied mark are written together;
        // themeId 7 stores 7 under "keyboard_theme" and true under "theme_id:7".
        prefs.edit()
                .putInt(KEY_KEYBOARD_THEME, themeId)
                .putBoolean("theme_id:" + themeId, true)
                .apply();
    }

    public int getKeyboardTheme() {
        // With nothing stored, this returns 48, the first default theme.
        return prefs.getInt(KEY_KEYBOARD_THEME, DEFAULT_THEME_IDS[0]);
    }

    /**
     * True when the theme of this "theme_id:N" key has been applied before.
     */
    public boolean getKeyboardTheme(String key) {
        // The key must be built the way setKeyboardTheme builds it, such as "theme_id:" + 7; any
        // other string reads as false.
        return prefs.getBoolean(key, false);
    }

    /**
     * Stores the chosen font position and marks "font_id:N", which getKeyboardFont(String) reads.
     */
    public void setKeyboardFont(int position) {
        // Uses the same single-edit pattern as setKeyboardTheme: position 3 writes 3 under
        // "keyboard_font" and true under "font_id:3".
        prefs.edit()
                .putInt(KEY_KEYBOARD_FONT, position)
                .putBoolean("font_id:" + position, true)
                .apply();
    }

    public int getKeyboardFont() {
        return prefs.getInt(KEY_KEYBOARD_FONT, DEFAULT_FONT);
    }

    /**
     * True when the font of this "font_id:N" key has been applied before.
     */
    public boolean getKeyboardFont(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * A premium user has every theme; otherwise only the default themes and the ones saved by
     * saveThemeUnlocked.
     */
    public boolean isThemeUnlocked(int themeId) {
        if (isPremiumUser()) return true;
        // Default ids are unlocked without any stored mark. For a user who is not premium, id 1
        // returns true here, while id 7 falls through to the "theme_unlocked:7" lookup.
        for (int id : DEFAULT_THEME_IDS) {
            if (id == themeId) return true;
        }
        return prefs.getBoolean("theme_unlocked:" + themeId, false);
    }

    public void saveThemeUnlocked(int themeId) {
        prefs.edit().putBoolean("theme_unlocked:" + themeId, true).apply();
    }

    /**
     * A premium user has every font; otherwise only font 0 and the ones saved by saveFontUnlocked.
     */
    public boolean isFontUnlocked(int position) {
        if (isPremiumUser() || position == DEFAULT_FONT) return true;
        // No method in this class removes an unlock mark, so a saved font or theme stays unlocked
        // even if premium later turns false.
        return prefs.getBoolean("font_unlocked:" + position, false);
    }

    public void saveFontUnlocked(int position) {
        prefs.edit().putBoolean("font_unlocked:" + position, true).apply();
    }

    /**
     * Empty until the billing library reports the price.
     */
    public String getMonthlyPrice() {
        return prefs.getString(KEY_MONTHLY_PRICE, "");
    }

    public void setMonthlyPrice(String price) {
        prefs.edit().putString(KEY_MONTHLY_PRICE, price).apply();
    }

    public String getYearlyPrice() {
        return prefs.getString(KEY_YEARLY_PRICE, "");
    }

    public void setYearlyPrice(String price) {
        prefs.edit().putString(KEY_YEARLY_PRICE, price).apply();
    }

    public void setLifeTimePrice(String price) {
        prefs.edit().putString(KEY_LIFETIME_PRICE, price).apply();
    }
}
