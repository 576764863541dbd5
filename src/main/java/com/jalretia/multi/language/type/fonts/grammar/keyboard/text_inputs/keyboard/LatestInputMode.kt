/*
 * The key sets that the layout cache is keyed by.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard

/**
 * The key sets of the keyboard; the letters are the one it has.
 */
enum class LatestInputMode {
    CHARACTERS
}
