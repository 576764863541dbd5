/*
 * Pairs a theme palette with an optional drawable that replaces the preview's plain card colour.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard

import android.graphics.drawable.Drawable

data class MediaPreviewSpec(
    val palette: ThemePalette,
    val backgroundDrawable: Drawable?
)
