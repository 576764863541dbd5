/*
 * Shows the voice preferences inside the fragment_voice_typing layout rather than a bare
 * container; the base class's onViewCreated then places the PrefFragment in that layout's
 * placeholder.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R

/**
 * The voice typing screen: prefs_voice in the placeholder of fragment_voice_typing.
 */
class LatestVoiceTypingFragment : PrefScreenFragment(R.xml.prefs_voice) {

    /**
     * The inflated layout must contain a view with id R.id.placeholder, or the base class's
     * transaction has no container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_voice_typing, container, false)
}
