/*
 * Hosts one XML preference screen inside a plain fragment. onCreateView supplies the container and
 * onViewCreated fills it with a PrefFragment built from prefResId, so subclasses only pass a
 * resource id. A subclass may inflate its own layout instead, as long as it holds
 * R.id.placeholder.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.LatestHomeFragmentActivity.PrefFragment

/**
 * A settings screen showing one preference screen, prefResId, through a PrefFragment held in its
 * R.id.placeholder container.
 */
abstract class PrefScreenFragment(private val prefResId: Int) : Fragment() {

    /**
     * The bare FrameLayout carries the placeholder id so the child transaction below can find its
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FrameLayout(inflater.context).apply { id = R.id.placeholder }

    /**
     * This runs after onCreateView, so the placeholder already exists when the transaction is
     * committed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored screen already holds its PrefFragment; only a fresh one gets a new one.
        if (childFragmentManager.findFragmentById(R.id.placeholder) == null) {
            // The PrefFragment goes into the child manager, so it lives and is restored along with
            // this fragment.
            childFragmentManager.beginTransaction()
                .replace(R.id.placeholder, PrefFragment.createFromResource(prefResId))
                .commit()
        }
    }
}
