/*
 * Builds a fresh list of 75 LanguageModel rows on every call. Each row is made from an integer id,
 * the result of stringToLocale on a locale string, and a name string. The single companion
 * function does all the work: it creates an ArrayList, appends the rows in the order written and
 * returns it, keeping no state between calls. Callers therefore get the rows in this written
 * order, not sorted by id or name, and can change the returned list without affecting later calls.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestLocaleUtils.stringToLocale
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LanguageModel

/**
 * Has no instance members; the list comes from the companion function, which is called on the
 * class itself without creating an instance.
 */
class LatestSubtypesFillHelper {

    companion object {

        /**
         * No two rows share an integer id, so the id is the one field that picks out a single
         * entry; locale strings and names both repeat across rows.
         */
        fun getAvailableSubtypesList(): ArrayList<LanguageModel> {
            // A new list is built on each call, so stringToLocale runs again for all 75 rows every
            // time, and no caller sees another caller's changes.
            val availableSubtypes: ArrayList<LanguageModel> = ArrayList()
            // The first four rows all use the name "qwerty", so looking up by name alone would
            // match ids 101 to 104; only the locale string or the id tells them apart.
            availableSubtypes.add(LanguageModel(101, stringToLocale("en_US"), "qwerty"))
            availableSubtypes.add(LanguageModel(102, stringToLocale("en_UK"), "qwerty"))
            availableSubtypes.add(LanguageModel(103, stringToLocale("en_CA"), "qwerty"))
            availableSubtypes.add(LanguageModel(104, stringToLocale("en_AU"), "qwerty"))
            availableSubtypes.add(LanguageModel(288, stringToLocale("en_GH"), "akan"))
            availableSubtypes.add(LanguageModel(1008, stringToLocale("sq_AL"), "albanian"))
            availableSubtypes.add(LanguageModel(901, stringToLocale("ar"), "arabic"))
            // Ids 374 and 375 pass the same "hy_AM" string and differ only in id and name. The
            // az_AZ, bg_BG, ru and sr pairs below follow the same pattern, so a locale-only lookup
            // returns two rows for each of them.
            availableSubtypes.add(LanguageModel(374, stringToLocale("hy_AM"), "armenian_eastern"))
            availableSubtypes.add(LanguageModel(375, stringToLocale("hy_AM"), "armenian_western"))
            // This is split over several lines only because of its length and adds one row like
            // the others; 1031 comes right before 1032, so the two az_AZ rows stay next to each
            // other in the returned order.
            availableSubtypes.add(
                LanguageModel(
                    1031,
                    stringToLocale("az_AZ"),
                    "azerbaijani_cyrillic"
                )
            )
            availableSubtypes.add(LanguageModel(1032, stringToLocale("az_AZ"), "azerbaijani_latin"))
            availableSubtypes.add(LanguageModel(466, stringToLocale("fr_ML"), "bambara"))
            availableSubtypes.add(LanguageModel(112, stringToLocale("be_BY"), "belarusian"))
            availableSubtypes.add(LanguageModel(1070, stringToLocale("bs_BA"), "bosnian_cyrillic"))
            availableSubtypes.add(LanguageModel(1701, stringToLocale("bg_BG"), "bulgarian_bds"))
            availableSubtypes.add(LanguageModel(1702, stringToLocale("bg_BG"), "bulgarian_phonetic"))
            // Some rows pass a bare language code such as "ca" and others a language plus region
            // such as "hr_HR"; both forms go through the same stringToLocale call.
            availableSubtypes.add(LanguageModel(2501, stringToLocale("ca"), "catalan"))
            availableSubtypes.add(LanguageModel(191, stringToLocale("hr_HR"), "croatian"))
            availableSubtypes.add(LanguageModel(203, stringToLocale("cs_CZ"), "czech"))
            availableSubtypes.add(LanguageModel(731, stringToLocale("da_DK"), "danish"))
            availableSubtypes.add(LanguageModel(528, stringToLocale("nl_NL"), "dutch"))
            availableSubtypes.add(LanguageModel(1101, stringToLocale("eo"), "esperanto"))
            availableSubtypes.add(LanguageModel(233, stringToLocale("et_EE"), "estonian"))
            availableSubtypes.add(LanguageModel(751, stringToLocale("fo"), "faroese"))
            availableSubtypes.add(LanguageModel(246, stringToLocale("se_FI"), "finnish"))
            availableSubtypes.add(LanguageModel(301, stringToLocale("fr_FR"), "french"))
            availableSubtypes.add(LanguageModel(302, stringToLocale("fr_CA"), "canadian_french"))
            availableSubtypes.add(LanguageModel(303, stringToLocale("fr_CH"), "swiss_french"))
            availableSubtypes.add(LanguageModel(372, stringToLocale("ga_IE"), "gaelic"))
            availableSubtypes.add(LanguageModel(268, stringToLocale("ka_GE"), "georgian"))
            availableSubtypes.add(LanguageModel(201, stringToLocale("de_DE"), "german_germany"))
            availableSubtypes.add(LanguageModel(202, stringToLocale("de_AT"), "austria_german"))
            availableSubtypes.add(LanguageModel(204, stringToLocale("de_CH"), "swiss_german"))
            availableSubtypes.add(LanguageModel(1401, stringToLocale("el"), "greek"))
            availableSubtypes.add(LanguageModel(1901, stringToLocale("iw_IL"), "hebrew"))
            availableSubtypes.add(LanguageModel(1001, stringToLocale("hu_HU"), "hungarian"))
            availableSubtypes.add(LanguageModel(741, stringToLocale("is_IS"), "icelandic"))
            availableSubtypes.add(LanguageModel(360, stringToLocale("id_ID"), "indonesian"))
            availableSubtypes.add(LanguageModel(373, stringToLocale("en_IE"), "irish"))
            availableSubtypes.add(LanguageModel(401, stringToLocale("it_IT"), "italian"))
            availableSubtypes.add(LanguageModel(402, stringToLocale("it_CH"), "swiss_italian"))
            availableSubtypes.add(LanguageModel(398, stringToLocale("kk_KZ"), "kazakh"))
            availableSubtypes.add(LanguageModel(410, stringToLocale("ko_KR"), "korean"))
            availableSubtypes.add(LanguageModel(2001, stringToLocale("ku"), "kurdish"))
            availableSubtypes.add(LanguageModel(417, stringToLocale("ky_KG"), "kyrgyz"))
            availableSubtypes.add(LanguageModel(2201, stringToLocale("lv_LV"), "latvian"))
            availableSubtypes.add(LanguageModel(440, stringToLocale("lt_LT"), "lithuanian"))
            availableSubtypes.add(LanguageModel(807, stringToLocale("mk_MK"), "macedonian"))
            availableSubtypes.add(LanguageModel(458, stringToLocale("ms_MY"), "malaysian"))
            availableSubtypes.add(LanguageModel(470, stringToLocale("mt_MT"), "maltese"))
            availableSubtypes.add(LanguageModel(496, stringToLocale("mn_MN"), "mongolian"))
            availableSubtypes.add(LanguageModel(578, stringToLocale("nb_NO"), "norwegian_bokmal"))
            availableSubtypes.add(LanguageModel(579, stringToLocale("nn_NO"), "norwegian_nynorsk"))
            availableSubtypes.add(LanguageModel(1004, stringToLocale("ps_AF"), "pashto"))
            availableSubtypes.add(LanguageModel(801, stringToLocale("fa_FA"), "persian"))
            availableSubtypes.add(LanguageModel(1601, stringToLocale("pl"), "polish"))
            availableSubtypes.add(LanguageModel(601, stringToLocale("pt_PT"), "portuguese_portugal"))
            availableSubtypes.add(LanguageModel(602, stringToLocale("pt_BR"), "portuguese_brazil"))
            availableSubtypes.add(LanguageModel(1501, stringToLocale("ro"), "romanian"))
            availableSubtypes.add(LanguageModel(643, stringToLocale("ru"), "russian_ru"))
            availableSubtypes.add(LanguageModel(644, stringToLocale("ru"), "russian_us"))
            availableSubtypes.add(LanguageModel(688, stringToLocale("sr"), "serbian_cyrillic"))
            availableSubtypes.add(LanguageModel(689, stringToLocale("sr"), "serbian_latin"))
            availableSubtypes.add(LanguageModel(703, stringToLocale("sk_SK"), "slovakia"))
            availableSubtypes.add(LanguageModel(705, stringToLocale("sl_SI"), "slovenian"))
            availableSubtypes.add(LanguageModel(501, stringToLocale("es_ES"), "spanish_spain"))
            availableSubtypes.add(LanguageModel(502, stringToLocale("es_US"), "spanish_us"))
            // "es_419" carries a numeric region part instead of two letters, and it is passed to
            // stringToLocale exactly as written, like every other string here.
            availableSubtypes.add(LanguageModel(503, stringToLocale("es_419"), "spanish_latin"))
            availableSubtypes.add(LanguageModel(752, stringToLocale("sv_SE"), "swedish"))
            availableSubtypes.add(LanguageModel(762, stringToLocale("tg"), "tajik"))
            availableSubtypes.add(LanguageModel(792, stringToLocale("tr_TR"), "turkish"))
            availableSubtypes.add(LanguageModel(804, stringToLocale("uk"), "ukrainian"))
            availableSubtypes.add(LanguageModel(586, stringToLocale("ur_PK"), "urdu"))
            availableSubtypes.add(LanguageModel(860, stringToLocale("uz_UZ"), "uzbek"))
            availableSubtypes.add(LanguageModel(704, stringToLocale("vi_VN"), "vietnamese"))
            // The list now holds 75 rows, one per add call above, in exactly the written order.
            return availableSubtypes
        }
    }

}
