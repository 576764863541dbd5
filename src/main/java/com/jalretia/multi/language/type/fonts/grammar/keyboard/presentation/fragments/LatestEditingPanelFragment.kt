package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R

/**
 * The editing panel screen (prefs_editing_panel).
 */
class LatestEditingPanelFragment : PrefScreenFragment(R.xml.prefs_editing_panel)
