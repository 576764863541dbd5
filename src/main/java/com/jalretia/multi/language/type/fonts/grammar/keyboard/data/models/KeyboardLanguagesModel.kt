package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models

/**
 * A locale code (as LanguageModel's locale prints it) and the flag drawable shown for it.
 */
class KeyboardLanguagesModel(var code: String, var flagRes: Int)
