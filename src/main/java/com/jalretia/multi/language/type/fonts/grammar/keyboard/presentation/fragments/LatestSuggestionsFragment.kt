package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R

/**
 * The suggestions screen (prefs_suggestions).
 */
class LatestSuggestionsFragment : PrefScreenFragment(R.xml.prefs_suggestions)
