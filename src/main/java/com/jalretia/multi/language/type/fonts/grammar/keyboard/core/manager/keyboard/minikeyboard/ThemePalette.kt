/*
 * Holds colour ints for a keyboard preview: the card background, normal keys, and shift and enter
 * key pairs.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard

import androidx.annotation.ColorInt

data class ThemePalette(
    @ColorInt val kbBgColor: Int,
    @ColorInt val keyBg: Int,
    @ColorInt val keyFg: Int,
    @ColorInt val shiftBg: Int,
    @ColorInt val shiftFg: Int,
    @ColorInt val enterBg: Int,
    @ColorInt val enterFg: Int
)
