package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R

/**
 * The one-hand typing screen (prefs_one_handed).
 */
class LatestOneHandedFragment : PrefScreenFragment(R.xml.prefs_one_handed)
