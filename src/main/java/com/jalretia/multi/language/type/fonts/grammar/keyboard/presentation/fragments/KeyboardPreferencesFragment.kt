package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R

/**
 * The keyboard preferences screen (prefs_preferences).
 */
class KeyboardPreferencesFragment : PrefScreenFragment(R.xml.prefs_preferences)
