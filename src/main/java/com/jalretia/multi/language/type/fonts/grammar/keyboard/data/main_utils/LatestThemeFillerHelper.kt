/*
 * Supplies six fixed lists of theme rows, each built as a fresh ArrayList on every call, with no
 * state kept between calls. ThemeModel rows take an integer id, three color strings, a label and
 * two more colors; MediaThemeModel rows put a drawable resource from R in second place instead of
 * the first color. Across all six lists the ids cover 1 to 62, with each number used exactly once.
 * The dark gradient, default and light gradient lists skip numbers or hold them out of order, so a
 * theme is identified by its id, not by its position.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.MediaThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.ThemeModel

/**
 * Has no instance members; every list comes from a companion function called on the class itself.
 */
class LatestThemeFillerHelper {

    companion object {

        /**
         * Returns twenty rows with ids 3 to 22 in ascending order. The label is "Default" for ids
         * 4 to 7 and "Color" for the rest, so grouping by label splits this list.
         */
        fun fillColoredThemes(): ArrayList<ThemeModel> {
            val allThemes = ArrayList<ThemeModel>()
            allThemes.add(ThemeModel(3, "#E9EDF0", "#000000", "#000000", "Color", "#FFFFFF", "#cfd8dc"))
            // Ids 4 to 7 have identical arguments except for the last color.
            allThemes.add(ThemeModel(4, "#E9EDF0", "#000000", "#000000", "Default", "#FDFDFD", "#90caf9"))
            allThemes.add(ThemeModel(5, "#E9EDF0", "#000000", "#000000", "Default", "#FDFDFD", "#f8bbd0"))
            allThemes.add(ThemeModel(6, "#E9EDF0", "#000000", "#000000", "Default", "#FDFDFD", "#c5cae9"))
            allThemes.add(ThemeModel(7, "#E9EDF0", "#000000", "#000000", "Default", "#FDFDFD", "#ffccbc"))
            allThemes.add(ThemeModel(8, "#E9EDF0", "#000000", "#000000", "Color", "#FFFFFF", "#E9EDF0"))
            allThemes.add(ThemeModel(9, "#E9EDF0", "#000000", "#000000", "Color", "#E9EDF0", "#cfd8dc"))
            allThemes.add(ThemeModel(10, "#fce4ec", "#000000", "#000000", "Color", "#FFFFFF", "#f8bbd0"))
            allThemes.add(ThemeModel(11, "#E9EDF0", "#000000", "#000000", "Color", "#E9EDF0", "#FFFFFF"))
            allThemes.add(ThemeModel(12, "#eeeeee", "#000000", "#000000", "Color", "#FFFFFF", "#e0e0e0"))
            // From id 13 on, the second and third colors are "#1B1B1D" instead of "#000000", and
            // the sixth is "#FFFFFF" in every one of those rows.
            allThemes.add(ThemeModel(13, "#f2f0f4", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#A3D9D9"))
            allThemes.add(ThemeModel(14, "#F8F2E6", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#EAD094"))
            allThemes.add(ThemeModel(15, "#E3FDFF", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#23CED9"))
            allThemes.add(ThemeModel(16, "#EFEFEF", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#A2D5C6"))
            allThemes.add(ThemeModel(17, "#E9F0FF", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#AEC9FF"))
            allThemes.add(ThemeModel(18, "#E9E9E7", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#D8DBBD"))
            allThemes.add(ThemeModel(19, "#F2E9D8", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#F4C268"))
            allThemes.add(ThemeModel(20, "#ECEFF2", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#99AAC0"))
            allThemes.add(ThemeModel(21, "#D6FFEB", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#00E676"))
            allThemes.add(ThemeModel(22, "#FBCDE1", "#1B1B1D", "#1B1B1D", "Color", "#FFFFFF", "#DA80A6"))
            return allThemes
        }

        /**
         * Returns nine rows, ids 32 to 40. In each row the first and third colors are "#000000",
         * the sixth is "#23262A", and the second and last colors are equal, so only that repeated
         * color changes from row to row.
         */
        fun fillDarkColorThemes(): ArrayList<ThemeModel> {
            val allThemes = ArrayList<ThemeModel>()

            allThemes.add(ThemeModel(32, "#000000", "#FFFADC", "#000000", "Color", "#23262A", "#FFFADC"))
            allThemes.add(ThemeModel(33, "#000000", "#EFEA5A", "#000000", "Color", "#23262A", "#EFEA5A"))
            allThemes.add(ThemeModel(34, "#000000", "#B6FFFA", "#000000", "Color", "#23262A", "#B6FFFA"))
            allThemes.add(ThemeModel(35, "#000000", "#C3BEFF", "#000000", "Color", "#23262A", "#C3BEFF"))
            allThemes.add(ThemeModel(36, "#000000", "#FFAB76", "#000000", "Color", "#23262A", "#FFAB76"))
            allThemes.add(ThemeModel(37, "#000000", "#FAFF00", "#000000", "Color", "#23262A", "#FAFF00"))
            allThemes.add(ThemeModel(38, "#000000", "#FF6A22", "#000000", "Color", "#23262A", "#FF6A22"))
            allThemes.add(ThemeModel(39, "#000000", "#AAEFFF", "#000000", "Color", "#23262A", "#AAEFFF"))
            allThemes.add(ThemeModel(40, "#000000", "#FFA1EB", "#000000", "Color", "#23262A", "#FFA1EB"))

            return allThemes
        }

        /**
         * Returns ten MediaThemeModel rows whose drawables run from bg_shape_dark_gradient_1 to
         * _10 in order. Id 48 is not used here, because it belongs to the first row of
         * fillDefaultThemes.
         */
        fun fillDarkGradientThemes(): ArrayList<MediaThemeModel> {
            val allThemes = ArrayList<MediaThemeModel>()

            // Id 41 is the only row here with "#000000" as its fourth argument; every other row
            // has "#ffffff" in both the third and fourth places.
            allThemes.add(MediaThemeModel(41, R.drawable.bg_shape_dark_gradient_1, "#ffffff", "#000000", "Color", "#ff5252", "#FB3E3E"))
            allThemes.add(MediaThemeModel(42, R.drawable.bg_shape_dark_gradient_2, "#ffffff", "#ffffff", "Color", "#212121", "#333333"))
            allThemes.add(MediaThemeModel(43, R.drawable.bg_shape_dark_gradient_3, "#ffffff", "#ffffff", "Color", "#7e57c2", "#774AC5"))
            allThemes.add(MediaThemeModel(44, R.drawable.bg_shape_dark_gradient_4, "#ffffff", "#ffffff", "Color", "#3949ab", "#334197"))
            allThemes.add(MediaThemeModel(45, R.drawable.bg_shape_dark_gradient_5, "#ffffff", "#ffffff", "Color", "#26a69a", "#1DA699"))
            allThemes.add(MediaThemeModel(46, R.drawable.bg_shape_dark_gradient_6, "#ffffff", "#ffffff", "Color", "#43a047", "#39A03D"))
            allThemes.add(MediaThemeModel(47, R.drawable.bg_shape_dark_gradient_7, "#ffffff", "#ffffff", "Color", "#00acc1", "#039BAD"))
            // Because 48 is skipped, a drawable numbered n carries id 40 + n only up to n = 7;
            // drawable 8 gets 49, and drawable 10 gets 51.
            allThemes.add(MediaThemeModel(49, R.drawable.bg_shape_dark_gradient_8, "#ffffff", "#ffffff", "Color", "#795548", "#7E503F"))
            allThemes.add(MediaThemeModel(50, R.drawable.bg_shape_dark_gradient_9, "#ffffff", "#ffffff", "Color", "#546e7a", "#4D6E7E"))
            allThemes.add(MediaThemeModel(51, R.drawable.bg_shape_dark_gradient_10, "#ffffff", "#ffffff", "Color", "#ec407a", "#ED3573"))

            return allThemes
        }

        /**
         * Returns three rows in the order 48, 1, 2 rather than by id. Id 1 is the only row in
         * these lists labelled "Default Dark", and in each of these three rows the last two colors
         * are equal.
         */
        fun fillDefaultThemes(): ArrayList<ThemeModel> {
            val allThemes = ArrayList<ThemeModel>()
            allThemes.add(ThemeModel(48, "#E6E6E6", "#000000", "#000000", "Default", "#FDFDFD", "#FDFDFD"))
            allThemes.add(ThemeModel(1, "#010101", "#FFFFFF", "#FFFFFF", "Default Dark", "#010101", "#010101"))
            allThemes.add(ThemeModel(2, "#E5E4E9", "#000000", "#000000", "Default", "#E5E4E9", "#E5E4E9"))
            return allThemes
        }

        /**
         * Returns ten rows, ids 52 to 61, all using the same drawable ic_photos_theme_1. Rows 53
         * to 61 match in every argument except the id, so within this list the id is the only
         * thing that tells them apart.
         */
        fun fillLandscapesThemes(): ArrayList<MediaThemeModel> {
            val allThemes = ArrayList<MediaThemeModel>()
            // Row 52 differs from the rest only in its last two colors. Eight-digit strings such
            // as "#40ffffff" fill the same constructor positions that hold six-digit strings in
            // other rows.
            allThemes.add(MediaThemeModel(52, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#40ffffff", "#60ffffff"))
            allThemes.add(MediaThemeModel(53, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#30ffffff", "#50ffffff"))
            allThemes.add(MediaThemeModel(54, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#30ffffff", "#50ffffff"))
            allThemes.add(MediaThemeModel(55, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#30ffffff", "#50ffffff"))
            allThemes.add(MediaThemeModel(56, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#30ffffff", "#50ffffff"))
            allThemes.add(MediaThemeModel(57, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#30ffffff", "#50ffffff"))
            allThemes.add(MediaThemeModel(58, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#30ffffff", "#50ffffff"))
            allThemes.add(MediaThemeModel(59, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#30ffffff", "#50ffffff"))
            allThemes.add(MediaThemeModel(60, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#30ffffff", "#50ffffff"))
            allThemes.add(MediaThemeModel(61, R.drawable.ic_photos_theme_1, "#ffffff", "#ffffff", "Color", "#30ffffff", "#50ffffff"))
            return allThemes
        }

        /**
         * The seventh row takes 62, the first number after the landscapes, as 50 is a dark
         * gradient's.
         */
        fun fillLightGradientThemes(): ArrayList<MediaThemeModel> {
            val allThemes = ArrayList<MediaThemeModel>()
            // Drawables 1 to 6 carry ids 22 + n (drawable 1 gets 23), and drawables 8 to 10 carry
            // 21 + n (drawable 10 gets 31). Row 23 is the only one here whose sixth color is
            // "#FAF7FF"; the rest use "#40ffffff".
            allThemes.add(MediaThemeModel(23, R.drawable.bg_shape_light_gradient_1, "#000000", "#000000", "Color", "#FAF7FF", "#C599FF"))
            allThemes.add(MediaThemeModel(24, R.drawable.bg_shape_light_gradient_2, "#000000", "#000000", "Color", "#40ffffff", "#c9d7d8"))
            allThemes.add(MediaThemeModel(25, R.drawable.bg_shape_light_gradient_3, "#000000", "#000000", "Color", "#40ffffff", "#bbc5cf"))
            allThemes.add(MediaThemeModel(26, R.drawable.bg_shape_light_gradient_4, "#000000", "#000000", "Color", "#40ffffff", "#b1b1b3"))
            allThemes.add(MediaThemeModel(27, R.drawable.bg_shape_light_gradient_5, "#000000", "#000000", "Color", "#40ffffff", "#f394b4"))
            allThemes.add(MediaThemeModel(28, R.drawable.bg_shape_light_gradient_6, "#000000", "#000000", "Color", "#40ffffff", "#b7eafd"))
            allThemes.add(MediaThemeModel(62, R.drawable.bg_shape_light_gradient_7, "#000000", "#000000", "Color", "#40ffffff", "#dcd9f8"))
            allThemes.add(MediaThemeModel(29, R.drawable.bg_shape_light_gradient_8, "#000000", "#000000", "Color", "#40ffffff", "#e5c9d2"))
            allThemes.add(MediaThemeModel(30, R.drawable.bg_shape_light_gradient_9, "#000000", "#000000", "Color", "#40ffffff", "#fee5b2"))
            allThemes.add(MediaThemeModel(31, R.drawable.bg_shape_light_gradient_10, "#000000", "#000000", "Color", "#40ffffff", "#d5e5fa"))
            return allThemes
        }
    }

}
