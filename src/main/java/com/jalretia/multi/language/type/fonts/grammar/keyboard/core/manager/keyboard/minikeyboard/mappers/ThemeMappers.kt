package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers

import android.graphics.Color

import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.ThemePalette
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.ThemeModel

/** Map your ThemeModel to a palette (with fallbacks & contrasting foregrounds). */
fun ThemeModel.toPalette(): ThemePalette {
    // Each colour falls back on its own when its field is missing or unparseable.
    val keyboardBg = ColorX.parse(itemBgColor, Color.parseColor("#E0E0E0"))
    val keyBg      = ColorX.parse(itemKeyShapeColor, Color.WHITE)
    // keyBg must be resolved first, since the default label colour is chosen to contrast with it.
    val keyLabel   = ColorX.parse(itemTextColor, ColorX.on(keyBg)) // contrasting color if unspecified
    // Without its own colour, the icon tint matches the key background.
    val iconTint   = ColorX.parse(itemEnterShiftColor, keyBg)
    val iconOn     = ColorX.on(iconTint)

    // Enter reuses the icon tint and its contrasting foreground.
    return ThemePalette(
        kbBgColor = keyboardBg,
        keyBg = keyBg,
        keyFg = keyLabel,
        shiftBg = iconTint,
        shiftFg = iconOn,
        enterBg = iconTint,
        enterFg = iconOn
    )
}
