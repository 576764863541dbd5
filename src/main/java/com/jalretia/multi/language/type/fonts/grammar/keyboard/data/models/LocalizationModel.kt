/*
 * Data class holding a language's name, code and flag drawable.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models

import android.graphics.drawable.Drawable

data class LocalizationModel(var languageName:String,var languageCode:String,var flagImage:Drawable)
