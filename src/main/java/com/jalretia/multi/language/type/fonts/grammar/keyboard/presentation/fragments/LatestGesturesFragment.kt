package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R

/**
 * The gestures screen (prefs_gestures).
 */
class LatestGesturesFragment : PrefScreenFragment(R.xml.prefs_gestures)
