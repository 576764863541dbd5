/*
 * Turns theme colour strings into a ThemePalette, with each one parsed by ColorX.parse against a
 * fallback.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers

import android.graphics.Color

import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.ThemePalette
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.ThemeModel

/**
 * Palettes of the colour themes, laid out as applying a theme writes the keyboard colours: shift
 * and enter take itemEnterShiftColor, their labels specialCharactersTextColor (else the text
 * colour). A missing or unparseable colour falls back as in toPalette.
 */
object ColorMappers {

    /**
     * buildPalette parses the keyboard background, falling back to the same grey that MediaMappers
     * always uses.
     */
    fun buildPalette(model: ThemeModel): ThemePalette = palette(
        ColorX.parse(model.itemBgColor, Color.parseColor("#E0E0E0")), model.itemKeyShapeColor,
        model.itemTextColor, model.specialCharactersTextColor, model.itemEnterShiftColor
    )

    internal fun palette(
        kbBgColor: Int, keyShape: String?, text: String?, special: String?, enterShift: String?
    ): ThemePalette {
        // Fallbacks chain: the key background falls back to white, shift and enter fall back to
        // the key background, and each text colour falls back to ColorX.on of its background.
        val keyBg = ColorX.parse(keyShape, Color.WHITE)
        val specialBg = ColorX.parse(enterShift, keyBg)
        // A null special uses text, but a non-null special that fails to parse skips text and goes
        // straight to the fallback.
        val specialFg = ColorX.parse(special ?: text, ColorX.on(specialBg))
        return ThemePalette(
            kbBgColor = kbBgColor,
            keyBg = keyBg,
            keyFg = ColorX.parse(text, ColorX.on(keyBg)),
            shiftBg = specialBg,
            shiftFg = specialFg,
            enterBg = specialBg,
            enterFg = specialFg
        )
    }
}
