package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R

/**
 * The text correction screen (prefs_correction).
 */
class LatestCorrectionFragment : PrefScreenFragment(R.xml.prefs_correction)
