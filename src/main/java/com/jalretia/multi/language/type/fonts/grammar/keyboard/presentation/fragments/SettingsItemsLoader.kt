/*
 * Runs the settings list fill on the caller's dispatcher, then switches to the main thread for
 * every view change. It writes into the fragment's adapter and recyclerView, so those must exist
 * before it resumes.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.view.View
import android.widget.ProgressBar
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestFillerHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters.MainSettingsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the home settings rows off the main thread, then on the main thread gives the fragment
 * its adapter, reporting taps to the fragment, on its list and hides the spinner.
 */
suspend fun loadSettingsItems(progressBar: ProgressBar, fragment: MainFragment) {
    // This runs on whatever dispatcher the caller uses.
    val items = LatestFillerHelper.fillSettingsList()
    withContext(Dispatchers.Main) {
        // The adapter is kept on the fragment as well, so the fragment can reach the rows later.
        fragment.adapter = MainSettingsAdapter(items, fragment)
        fragment.recyclerView.adapter = fragment.adapter
        progressBar.visibility = View.GONE
    }
}
