/*
 * Mutable holder pairing a font's text with its name; either may be null.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models

class FontModel (@JvmField var fontText:String?,@JvmField var fontName:String?)
