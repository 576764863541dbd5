/*
 * Builds three fixed in-memory lists for selection screens: language codes paired with flag
 * drawables, sample labels paired with a font asset path, and settings titles paired with icons.
 * Each function allocates a new ArrayList on every call, so a caller can change its copy without
 * affecting later calls, and the functions share no state. Items come back in the order they are
 * added, so anything that looks items up by index depends on that order.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.FontModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.KeyboardLanguagesModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.MainSettingsModel

/**
 * Stateless singleton, so its functions can be called from anywhere in any order.
 */
object LatestFillerHelper {
    /**
     * Returns code/flag pairs in the order they are added, with no sorting. Codes mix a bare
     * language tag such as "ar" with language_region tags such as "en_US". A flag can serve
     * several codes; for example, the Canada flag serves both "en_CA" and "fr_CA".
     */
    fun fillFlagsModelList(): ArrayList<KeyboardLanguagesModel> {
        val list: ArrayList<KeyboardLanguagesModel> = ArrayList()
        list.add(KeyboardLanguagesModel("en_US", R.drawable.ic_usa_flag))
        list.add(KeyboardLanguagesModel("en_UK", R.drawable.ic_uk_flag))
        list.add(KeyboardLanguagesModel("en_CA", R.drawable.ic_canada_flag))
        list.add(KeyboardLanguagesModel("en_AU", R.drawable.ic_australia_flag))
        list.add(KeyboardLanguagesModel("en_GH", R.drawable.ic_ghana_flag))
        list.add(KeyboardLanguagesModel("sq_AL", R.drawable.ic_albania_flag))
        list.add(KeyboardLanguagesModel("ar", R.drawable.ic_uae_flag))
        list.add(KeyboardLanguagesModel("hy_AM", R.drawable.ic_armenia_flag))
        list.add(KeyboardLanguagesModel("hy_AM", R.drawable.ic_armenia_flag))
        list.add(KeyboardLanguagesModel("az_AZ", R.drawable.ic_azerbaijan_flag))
        list.add(KeyboardLanguagesModel("az_AZ", R.drawable.ic_azerbaijan_flag))
        list.add(KeyboardLanguagesModel("fr_ML", R.drawable.ic_mali_flag))
        list.add(KeyboardLanguagesModel("be_BY", R.drawable.ic_belarus_flag))
        list.add(KeyboardLanguagesModel("bs_BA", R.drawable.ic_bosnia_flag))
        list.add(KeyboardLanguagesModel("bg_BG", R.drawable.ic_bulgaria_flag))
        list.add(KeyboardLanguagesModel("bg_BG", R.drawable.ic_bulgaria_flag))
        list.add(KeyboardLanguagesModel("ca", R.drawable.ic_catalan_flag))
        list.add(KeyboardLanguagesModel("hr_HR", R.drawable.ic_croatia_flag))
        list.add(KeyboardLanguagesModel("cs_CZ", R.drawable.ic_czech_flag))
        list.add(KeyboardLanguagesModel("da_DK", R.drawable.ic_denmark_flag))
        list.add(KeyboardLanguagesModel("nl_NL", R.drawable.ic_netherlands_flag))
        list.add(KeyboardLanguagesModel("eo", R.drawable.ic_esperanto_flag))
        list.add(KeyboardLanguagesModel("et_EE", R.drawable.ic_estonia_flag))
        list.add(KeyboardLanguagesModel("fo", R.drawable.ic_faroese_flag))
        list.add(KeyboardLanguagesModel("se_FI", R.drawable.ic_finland_flag))
        list.add(KeyboardLanguagesModel("fr_FR", R.drawable.ic_france_flag))
        list.add(KeyboardLanguagesModel("fr_CA", R.drawable.ic_canada_flag))
        list.add(KeyboardLanguagesModel("fr_CH", R.drawable.ic_switzerland_flag))
        list.add(KeyboardLanguagesModel("ga_IE", R.drawable.ic_ireland_gaelic_flag))
        list.add(KeyboardLanguagesModel("ka_GE", R.drawable.ic_georgia_flag))
        list.add(KeyboardLanguagesModel("de_DE", R.drawable.ic_germany_flag))
        list.add(KeyboardLanguagesModel("de_AT", R.drawable.ic_austria_flag))
        list.add(KeyboardLanguagesModel("de_CH", R.drawable.ic_switzerland_flag))
        list.add(KeyboardLanguagesModel("el", R.drawable.ic_greek_flag))
        list.add(KeyboardLanguagesModel("iw_IL", R.drawable.ic_israel_flag))
        list.add(KeyboardLanguagesModel("hu_HU", R.drawable.ic_hungary_flag))
        list.add(KeyboardLanguagesModel("is_IS", R.drawable.ic_iceland_flag))
        list.add(KeyboardLanguagesModel("id_ID", R.drawable.ic_indonesia_flag))
        list.add(KeyboardLanguagesModel("en_IE", R.drawable.ic_ireland_flag))
        list.add(KeyboardLanguagesModel("it_IT", R.drawable.ic_italy_flag))
        list.add(KeyboardLanguagesModel("it_CH", R.drawable.ic_switzerland_flag))
        list.add(KeyboardLanguagesModel("kk_KZ", R.drawable.ic_kazakh_flag))
        list.add(KeyboardLanguagesModel("ko_KR", R.drawable.ic_korean_flag))
        list.add(KeyboardLanguagesModel("ku", R.drawable.ic_kurdistan_flag))
        list.add(KeyboardLanguagesModel("ky_KG", R.drawable.ic_kyrgyz_flag))
        list.add(KeyboardLanguagesModel("lv_LV", R.drawable.ic_latvia_flag))
        list.add(KeyboardLanguagesModel("lt_LT", R.drawable.ic_lithuania_flag))
        list.add(KeyboardLanguagesModel("mk_MK", R.drawable.ic_macedonian_flag))
        list.add(KeyboardLanguagesModel("ms_MY", R.drawable.ic_malaysia_flag))
        list.add(KeyboardLanguagesModel("mt_MT", R.drawable.ic_malta_flag))
        list.add(KeyboardLanguagesModel("mn_MN", R.drawable.ic_mongolia_flag))
        list.add(KeyboardLanguagesModel("nb_NO", R.drawable.ic_norway_flag))
        list.add(KeyboardLanguagesModel("nn_NO", R.drawable.ic_norway_flag))
        list.add(KeyboardLanguagesModel("ps_AF", R.drawable.ic_afghan_flag))
        list.add(KeyboardLanguagesModel("fa_FA", R.drawable.ic_iran_flag))
        list.add(KeyboardLanguagesModel("pl", R.drawable.ic_poland_flag))
        list.add(KeyboardLanguagesModel("pt_BR", R.drawable.ic_brazil_flag))
        list.add(KeyboardLanguagesModel("pt_PT", R.drawable.ic_portugal_flag))
        list.add(KeyboardLanguagesModel("ro", R.drawable.ic_romania_flag))
        list.add(KeyboardLanguagesModel("ru", R.drawable.ic_russia_flag))
        list.add(KeyboardLanguagesModel("ru", R.drawable.ic_russia_flag))
        list.add(KeyboardLanguagesModel("sr", R.drawable.ic_serbia_flag))
        list.add(KeyboardLanguagesModel("sr", R.drawable.ic_serbia_flag))
        list.add(KeyboardLanguagesModel("sk_SK", R.drawable.ic_slovakia_flag))
        list.add(KeyboardLanguagesModel("sl_SI", R.drawable.ic_slovenia_flag))
        list.add(KeyboardLanguagesModel("es_ES", R.drawable.ic_spain_flag))
        list.add(KeyboardLanguagesModel("es_US", R.drawable.ic_spain_flag))
        // The region part here is numeric rather than two letters, so any code that splits these
        // tags on "_" and reads the region must accept digits.
        list.add(KeyboardLanguagesModel("es_419", R.drawable.ic_spain_flag))
        list.add(KeyboardLanguagesModel("sv_SE", R.drawable.ic_sweden_flag))
        list.add(KeyboardLanguagesModel("tg", R.drawable.ic_tajikistan_flag))
        list.add(KeyboardLanguagesModel("tr_TR", R.drawable.ic_turkey_flag))
        list.add(KeyboardLanguagesModel("uk", R.drawable.ic_ukraine_flag))
        list.add(KeyboardLanguagesModel("ur_PK", R.drawable.ic_pakistan_flag))
        list.add(KeyboardLanguagesModel("uz_UZ", R.drawable.ic_uzbek_flag))
        list.add(KeyboardLanguagesModel("vi_VN", R.drawable.ic_vietnam_flag))
        return list
    }

    fun fillFontsList(): ArrayList<FontModel> {
        val fontList: ArrayList<FontModel> = ArrayList()
        // The only label made entirely of plain ASCII letters.
        fontList.add(FontModel("FONT", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\u24bb\u24c4\u24c3\u24c9", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\ud83c\udd75\ud83c\udd7e\ud83c\udd7d\ud83c\udd83", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\ud83c\udd35\ud83c\udd3e\ud83c\udd3d\ud83c\udd43", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\ud83c\udd55\ud83c\udd5e\ud83c\udd5d\ud83c\udd63", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\ud835\udc05\ud835\udc0e\ud835\udc0d\ud835\udc13", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\u15b4O\u144eT", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\ud835\udd09\ud835\udd12\ud835\udd11\ud835\udd17", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\ud835\udd71\ud835\udd7a\ud835\udd79\ud835\udd7f", "app_fonts/open_sans.ttf"))
        // Mixes surrogate pairs with one single-unit character. Its three pairs and one BMP char
        // give a length of 2+2+1+2 = 7 UTF-16 units for four code points.
        fontList.add(FontModel("\ud835\udd3d\ud835\udd46\u2115\ud835\udd4b", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\u2131\ud835\udcaa\ud835\udca9\ud835\udcaf", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\uff26\uff2f\uff2e\uff34", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\ud835\uddd9\ud835\udde2\ud835\udde1\ud835\udde7", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\u183b\uaaae\u1b62\u1876", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\u20a3\u00d8\u20a6\u20ae", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("f\u03c3\u0438\u0442", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\u03dd\u03c3\u0273\u019a", "app_fonts/open_sans.ttf"))
        fontList.add(FontModel("\ud835\udc39\u0ae6\ud835\udc75\ud835\ude83", "app_fonts/open_sans.ttf"))
        return fontList
    }

    /**
     * Titles are string literals, not R.string resources, so the text shown is exactly what is
     * written here. Any code that matches a title by string equality must reproduce it exactly,
     * including the trailing space in "Languages and Types ".
     */
    fun fillSettingsList(): ArrayList<MainSettingsModel> {
        val settingsList: ArrayList<MainSettingsModel> = ArrayList()
        settingsList.add(MainSettingsModel("Languages and Types ", R.drawable.ic_languages_icon))
        settingsList.add(MainSettingsModel("Themes", R.drawable.ic_theme_icon))
        settingsList.add(MainSettingsModel("Keyboard Preferences", R.drawable.ic_preferences_icon))
        settingsList.add(MainSettingsModel("Fonts Styles", R.drawable.ic_font_icon))
        settingsList.add(MainSettingsModel("Auto Capitalize", R.drawable.ic_correction_icon))
        settingsList.add(MainSettingsModel("Gestures", R.drawable.ic_gesture_icon))
        settingsList.add(MainSettingsModel("Suggestions", R.drawable.ic_suggestion_icon))
        settingsList.add(MainSettingsModel("One Hand Typing Mode", R.drawable.ic_hand_icon))
        settingsList.add(MainSettingsModel("Customize Editing Panel", R.drawable.ic_editing_icon))
        settingsList.add(MainSettingsModel("Voice Recognition & Typing", R.drawable.ic_voice_input_icon))
        return settingsList
    }
}
