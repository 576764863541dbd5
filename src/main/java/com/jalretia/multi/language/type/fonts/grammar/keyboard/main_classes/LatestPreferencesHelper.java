/*
 * Caches the keyboard's settings in four groups of fields over one SharedPreferences.
 * getDefaultInstance hands every caller the same helper for an application context. The
 * constructor fills each group through its load(), and the getters then return those cached fields
 * without reading the preferences. Writes made outside a setter, such as those from the preference
 * screens, show in the getters only after sync() runs the loads again. initAppPreferences fills
 * missing keys with the screens' defaults but does not reload the groups.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

/**
 * The keyboard's preferences, in the default SharedPreferences that the preference screens write.
 * Values are read into the groups when the helper is made and again on sync(); a setter writes
 * both its group and the preferences.
 */
public class LatestPreferencesHelper {

    /**
     * Shared across calls so that all callers see one set of cached values; it is replaced only
     * when getDefaultInstance receives a different application context.
     */
    private static LatestPreferencesHelper defaultInstance;

    /** The application context. */
    public final Context context;
    /**
     * The only store the groups read and write; every load() and setter goes through it.
     */
    public final SharedPreferences shared;
    /**
     * These initializers build the groups before the constructor body runs, so the groups exist
     * when sync() is called, although shared is still unset while they are built.
     */
    public final AppAdvanced mAppAdvanced = new AppAdvanced();
    public final AppInternal mAppInternal = new AppInternal();
    public final SingleSuggestion mSingleSuggestion = new SingleSuggestion();
    public final ThemingApp mThemingApp = new ThemingApp();

    private LatestPreferencesHelper(Context context) {
        this.context = context;
        this.shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Has to follow the assignment of shared, because every load() reads through it.
        sync();
    }

    /**
     * One helper for the application.
     */
    public static synchronized LatestPreferencesHelper getDefaultInstance(Context context) {
        // Going through the application context means an activity and a service of the same app
        // reach one helper rather than one each.
        Context appContext = context.getApplicationContext();
        // A reference comparison: a different application context object replaces the helper,
        // which drops the cached values and reads them afresh.
        if (defaultInstance == null || defaultInstance.context != appContext) {
            // Because the method is synchronized, two threads calling at once cannot each build a
            // helper; the later caller gets the one the first caller built.
            defaultInstance = new LatestPreferencesHelper(appContext);
        }
        return defaultInstance;
    }

    /**
     * Writes the defaults of every preference screen for the keys not yet set.
     */
    public void initAppPreferences() {
        // readAgain is true: with false, only the first screen would be read.
        int[] screens = {R.xml.prefs_preferences, R.xml.prefs_correction, R.xml.prefs_gestures,
                R.xml.prefs_suggestions, R.xml.prefs_one_handed, R.xml.prefs_editing_panel,
                R.xml.prefs_voice};
        for (int screen : screens) {
            // setDefaultValues only sets keys that hold no value yet, so choices already made are
            // kept. The groups are not reloaded here, so call sync() afterwards for the getters to
            // see the new defaults.
            PreferenceManager.setDefaultValues(context, screen, true);
        }
    }

    /**
     * Reads every group's values again from the preferences.
     */
    public void sync() {
        // Each load() reads only its own keys, so the order of these four calls has no effect on
        // the result.
        mAppAdvanced.load();
        mAppInternal.load();
        mSingleSuggestion.load();
        mThemingApp.load();
    }

    /**
     * Settings of the app itself: settingsTheme is "auto", "light" or "dark".
     */
    public class AppAdvanced {
        /**
         * This group has no setter, so the field changes only when other code writes the key, and
         * it picks up that write after sync().
         */
        private String settingsTheme;

        void load() {
            // A missing key gives "auto"; a stored string is returned as it is.
            settingsTheme = shared.getString("advanced__settings_theme", "auto");
        }

        public String getSettingsTheme() {
            return settingsTheme;
        }
    }

    /**
     * State of the keyboard theme: whether it is a night theme and whether the user changed it.
     */
    public class AppInternal {
        private boolean themeCurrentIsNight;
        private boolean themeCurrentIsModified;

        void load() {
            // Both flags start false on a fresh install, when neither key exists yet.
            themeCurrentIsNight = shared.getBoolean("internal__theme_current_is_night", false);
            themeCurrentIsModified = shared.getBoolean("internal__theme_current_is_modified", false);
        }

        public boolean getThemeCurrentIsNight() {
            return themeCurrentIsNight;
        }

        public void setThemeCurrentIsNight(boolean value) {
            themeCurrentIsNight = value;
            // The field changes first so the getter answers at once. apply() updates the
            // preferences in memory immediately and writes to disk in the background, so a later
            // load() in this process already reads the new value.
            shared.edit().putBoolean("internal__theme_current_is_night", value).apply();
        }

        public boolean getThemeCurrentIsModified() {
            return themeCurrentIsModified;
        }

        /**
         * Independent of the night flag: changing one never touches the other's key.
         */
        public void setThemeCurrentIsModified(boolean value) {
            themeCurrentIsModified = value;
            shared.edit().putBoolean("internal__theme_current_is_modified", value).apply();
        }
    }

    /**
     * The suggestions screen's switches.
     */
    public class SingleSuggestion {
        private boolean enabled;

        void load() {
            // Suggestions are off until the key is set.
            enabled = shared.getBoolean("suggestion__enabled", false);
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean value) {
            // This setter and the suggestions screen both write suggestion__enabled, but a write
            // made by the screen reaches isEnabled only after sync().
            enabled = value;
            shared.edit().putBoolean("suggestion__enabled", value).apply();
        }

        /**
         * Writes the key only: the group keeps no field for it and load() never reads it, so
         * nothing in this class reads it back.
         */
        public void setSuggestClipboardContent(boolean value) {
            shared.edit().putBoolean("suggestion__suggest_clipboard_content", value).apply();
        }
    }

    /**
     * The keyboard's theme: colours as ARGB ints; mediaTheme says what the background is (1
     * keyboardBgColor, 2 the drawable keyboardBgShape, 3 the picture at keyboardBgPhoto).
     * dbInstalled tells whether the suggestions database has been downloaded.
     */
    public class ThemingApp {
        /**
         * The colour defaults are opaque ARGB: 0xFFECEFF1 splits into alpha 0xFF, red 0xEC, green
         * 0xEF and blue 0xF1.
         */
        private int keyboardBgColor;
        private int keyBgColor;
        private int keyBgColorPressed;
        private int keyFgColor;
        private int keyEnterBgColor;
        private int keyEnterBgColorPressed;
        private int keyEnterFgColor;
        private int keyPopupBgColor;
        private int keyPopupBgColorActive;
        private int keyPopupFgColor;
        private int keyShiftBgColor;
        private int keyShiftBgColorPressed;
        private int keyShiftFgColor;
        private int keyShiftFgColorCapsLock;
        private int oneHandedBgColor;
        private int oneHandedButtonFgColor;
        private int smartbarButtonBgColor;
        private int smartbarButtonFgColor;
        private int mediaFgColor;
        private int mediaFgColorAlt;
        private int keyboardBgShape;
        private String keyboardBgPhoto;
        /**
         * Starts at 1, so a fresh install draws keyboardBgColor, 0xFFECEFF1, as the background.
         */
        private int mediaTheme;
        private boolean dbInstalled;

        /**
         * Every key has a default, so no getter sees an unset value. A key stored under another
         * type makes getInt, getString or getBoolean throw ClassCastException.
         */
        void load() {
            keyboardBgColor = shared.getInt("theme__keyboard_bg_color", 0xFFECEFF1);
            keyBgColor = shared.getInt("theme__key_bg_color", 0xFFFFFFFF);
            keyBgColorPressed = shared.getInt("theme__key_bg_color_pressed", 0xFFE0E0E0);
            keyFgColor = shared.getInt("theme__key_fg_color", 0xFF212121);
            keyEnterBgColor = shared.getInt("theme__key_enter_bg_color", 0xFF1E88E5);
            keyEnterBgColorPressed = shared.getInt("theme__key_enter_bg_color_pressed", 0xFF1565C0);
            keyEnterFgColor = shared.getInt("theme__key_enter_fg_color", 0xFFFFFFFF);
            keyPopupBgColor = shared.getInt("theme__key_popup_bg_color", 0xFFFFFFFF);
            keyPopupBgColorActive = shared.getInt("theme__key_popup_bg_color_active", 0xFFE0E0E0);
            keyPopupFgColor = shared.getInt("theme__key_popup_fg_color", 0xFF212121);
            keyShiftBgColor = shared.getInt("theme__key_shift_bg_color", 0xFFCFD8DC);
            keyShiftBgColorPressed = shared.getInt("theme__key_shift_bg_color_pressed", 0xFFB0BEC5);
            keyShiftFgColor = shared.getInt("theme__key_shift_fg_color", 0xFF212121);
            keyShiftFgColorCapsLock = shared.getInt("theme__key_shift_fg_color_caps_lock", 0xFF1E88E5);
            oneHandedBgColor = shared.getInt("theme__one_handed_bg_color", 0xFFECEFF1);
            oneHandedButtonFgColor = shared.getInt("theme__one_handed_button_fg_color", 0xFF212121);
            smartbarButtonBgColor = shared.getInt("theme__smartbar_button_bg_color", 0xFFFFFFFF);
            smartbarButtonFgColor = shared.getInt("theme__smartbar_button_fg_color", 0xFF212121);
            mediaFgColor = shared.getInt("theme__media_fg_color", 0xFF212121);
            mediaFgColorAlt = shared.getInt("theme__media_fg_color_alt", 0xFF757575);
            keyboardBgShape = shared.getInt("theme__keyboard_bg_shape", 0);
            // Falls back to an empty string, not null, when the key is missing.
            keyboardBgPhoto = shared.getString("theme__keyboard_bg_photo", "");
            mediaTheme = shared.getInt("theme__media_theme", 1);
            // False until setDbInstalled(true) or another writer stores the key.
            dbInstalled = shared.getBoolean("theme__db_installed", false);
        }

        public int getKeyboardBgColor() {
            return keyboardBgColor;
        }

        /**
         * Every setter below follows this pattern. Any int is accepted as a colour, so 0x00FFFFFF
         * would store fully transparent white.
         */
        public void setKeyboardBgColor(int value) {
            keyboardBgColor = value;
            shared.edit().putInt("theme__keyboard_bg_color", value).apply();
        }

        public int getKeyBgColor() {
            return keyBgColor;
        }

        public void setKeyBgColor(int value) {
            keyBgColor = value;
            shared.edit().putInt("theme__key_bg_color", value).apply();
        }

        public int getKeyBgColorPressed() {
            return keyBgColorPressed;
        }

        public void setKeyBgColorPressed(int value) {
            keyBgColorPressed = value;
            shared.edit().putInt("theme__key_bg_color_pressed", value).apply();
        }

        public int getKeyFgColor() {
            return keyFgColor;
        }

        public void setKeyFgColor(int value) {
            keyFgColor = value;
            shared.edit().putInt("theme__key_fg_color", value).apply();
        }

        public int getKeyEnterBgColor() {
            return keyEnterBgColor;
        }

        public void setKeyEnterBgColor(int value) {
            keyEnterBgColor = value;
            shared.edit().putInt("theme__key_enter_bg_color", value).apply();
        }

        public int getKeyEnterBgColorPressed() {
            return keyEnterBgColorPressed;
        }

        public void setKeyEnterBgColorPressed(int value) {
            keyEnterBgColorPressed = value;
            shared.edit().putInt("theme__key_enter_bg_color_pressed", value).apply();
        }

        public int getKeyEnterFgColor() {
            return keyEnterFgColor;
        }

        public void setKeyEnterFgColor(int value) {
            keyEnterFgColor = value;
            shared.edit().putInt("theme__key_enter_fg_color", value).apply();
        }

        public int getKeyPopupBgColor() {
            return keyPopupBgColor;
        }

        public void setKeyPopupBgColor(int value) {
            keyPopupBgColor = value;
            shared.edit().putInt("theme__key_popup_bg_color", value).apply();
        }

        public int getKeyPopupBgColorActive() {
            return keyPopupBgColorActive;
        }

        public void setKeyPopupBgColorActive(int value) {
            keyPopupBgColorActive = value;
            shared.edit().putInt("theme__key_popup_bg_color_active", value).apply();
        }

        public int getKeyPopupFgColor() {
            return keyPopupFgColor;
        }

        public void setKeyPopupFgColor(int value) {
            keyPopupFgColor = value;
            shared.edit().putInt("theme__key_popup_fg_color", value).apply();
        }

        public int getKeyShiftBgColor() {
            return keyShiftBgColor;
        }

        public void setKeyShiftBgColor(int value) {
            keyShiftBgColor = value;
            shared.edit().putInt("theme__key_shift_bg_color", value).apply();
        }

        public int getKeyShiftBgColorPressed() {
            return keyShiftBgColorPressed;
        }

        public void setKeyShiftBgColorPressed(int value) {
            keyShiftBgColorPressed = value;
            shared.edit().putInt("theme__key_shift_bg_color_pressed", value).apply();
        }

        public int getKeyShiftFgColor() {
            return keyShiftFgColor;
        }

        public void setKeyShiftFgColor(int value) {
            keyShiftFgColor = value;
            shared.edit().putInt("theme__key_shift_fg_color", value).apply();
        }

        public int getKeyShiftFgColorCapsLock() {
            return keyShiftFgColorCapsLock;
        }

        public void setKeyShiftFgColorCapsLock(int value) {
            keyShiftFgColorCapsLock = value;
            shared.edit().putInt("theme__key_shift_fg_color_caps_lock", value).apply();
        }

        public int getOneHandedBgColor() {
            return oneHandedBgColor;
        }

        public void setOneHandedBgColor(int value) {
            oneHandedBgColor = value;
            shared.edit().putInt("theme__one_handed_bg_color", value).apply();
        }

        public int getOneHandedButtonFgColor() {
            return oneHandedButtonFgColor;
        }

        public void setOneHandedButtonFgColor(int value) {
            oneHandedButtonFgColor = value;
            shared.edit().putInt("theme__one_handed_button_fg_color", value).apply();
        }

        public int getSmartbarButtonBgColor() {
            return smartbarButtonBgColor;
        }

        public void setSmartbarButtonBgColor(int value) {
            smartbarButtonBgColor = value;
            shared.edit().putInt("theme__smartbar_button_bg_color", value).apply();
        }

        public int getSmartbarButtonFgColor() {
            return smartbarButtonFgColor;
        }

        public void setSmartbarButtonFgColor(int value) {
            smartbarButtonFgColor = value;
            shared.edit().putInt("theme__smartbar_button_fg_color", value).apply();
        }

        public int getMediaFgColor() {
            return mediaFgColor;
        }

        public void setMediaFgColor(int value) {
            mediaFgColor = value;
            shared.edit().putInt("theme__media_fg_color", value).apply();
        }

        public int getMediaFgColorAlt() {
            return mediaFgColorAlt;
        }

        public void setMediaFgColorAlt(int value) {
            mediaFgColorAlt = value;
            shared.edit().putInt("theme__media_fg_color_alt", value).apply();
        }

        public int getKeyboardBgShape() {
            return keyboardBgShape;
        }

        public void setKeyboardBgShape(int value) {
            keyboardBgShape = value;
            shared.edit().putInt("theme__keyboard_bg_shape", value).apply();
        }

        public String getKeyboardBgPhoto() {
            return keyboardBgPhoto;
        }

        /**
         * A null value removes the key, so the field stays null only until the next load() brings
         * back the default.
         */
        public void setKeyboardBgPhoto(String value) {
            keyboardBgPhoto = value;
            shared.edit().putString("theme__keyboard_bg_photo", value).apply();
        }

        public int getMediaTheme() {
            return mediaTheme;
        }

        /**
         * Stored as given, without limiting it to 1, 2 or 3.
         */
        public void setMediaTheme(int value) {
            mediaTheme = value;
            shared.edit().putInt("theme__media_theme", value).apply();
        }

        public boolean isDbInstalled() {
            return dbInstalled;
        }

        /**
         * Records the flag only; this method starts no download.
         */
        public void setDbInstalled(boolean value) {
            dbInstalled = value;
            shared.edit().putBoolean("theme__db_installed", value).apply();
        }
    }
}
