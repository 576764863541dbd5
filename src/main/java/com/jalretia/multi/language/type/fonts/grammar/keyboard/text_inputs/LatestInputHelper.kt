/*
 * Holds the one layout manager shared by the settings screens and the keyboard, reached through
 * getInstance.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs

import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard_layouts.LatestViewerHelper

/**
 * One per process. Its layoutManager is the layout manager the keyboard service fetches its rows
 * from, so clearing its cache (as FontsFragment does) reaches the keyboard.
 */
class LatestInputHelper private constructor() {

    /**
     * Built with no context, so it reads assets and settings through the preferences' context.
     */
    val layoutManager = LatestViewerHelper()

    companion object {
        // The instance is created on the first getInstance call.
        private val helper by lazy { LatestInputHelper() }

        fun getInstance(): LatestInputHelper = helper
    }
}
