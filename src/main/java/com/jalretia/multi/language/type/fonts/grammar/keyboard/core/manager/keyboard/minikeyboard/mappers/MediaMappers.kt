/*
 * Builds a gradient or picture theme preview: ColorMappers.palette colours the keys and the
 * theme's drawable is loaded as the backdrop.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.MediaPreviewSpec
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.MediaThemeModel

/**
 * Previews of the gradient and picture themes: the itemBgShape drawable behind keys coloured as
 * for a colour theme.
 */
object MediaMappers {

    /**
     * An itemBgShape that names no drawable leaves the background null, so the preview shows the
     * plain grey card.
     */
    fun buildSpec(context: Context, model: MediaThemeModel): MediaPreviewSpec {
        // The keyboard background is a fixed grey here, whereas buildPalette parses one from the
        // model.
        val palette = ColorMappers.palette(
            Color.parseColor("#E0E0E0"), model.itemKeyShapeColor, model.itemTextColor,
            model.specialCharactersTextColor, model.itemEnterShiftColor
        )
        // Every Exception is caught, so any failure while loading the drawable gives null instead
        // of a crash.
        val background = try {
            ContextCompat.getDrawable(context, model.itemBgShape)
        } catch (_: Exception) {
            null
        }
        return MediaPreviewSpec(palette, background)
    }
}
