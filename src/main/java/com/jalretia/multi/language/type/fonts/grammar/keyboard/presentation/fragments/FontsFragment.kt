/*
 * Lists the keyboard fonts in a single-column list and lets the user preview and apply one.
 * setUpAdapter builds a FontsAdapter over LatestFillerHelper.fillFontsList() and shows a progress
 * bar for half a second before revealing the list. Tapping an item opens a FontsPreviewDialog.
 * Both of its callbacks refresh the adapter, and only the apply callback calls
 * onFontSelectedProcedure. That procedure stores the chosen position, clears cached CHARACTERS
 * layouts and passes the font name to LatestFontsOverride under four typeface names.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.runDelayed
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.FontsItemCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestFillerHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestFontsOverride
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.FontModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters.FontsAdapter
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs.FontsPreviewDialog
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.LatestInputHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputMode
import org.koin.android.ext.android.inject

class FontsFragment: Fragment() {
    /**
     * Injected through Koin and shared with the adapter and every preview dialog.
     */
    val sharedPrefs by inject<SharedPrefs>()

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: FontsAdapter

    /**
     * The isAdded and activity checks matter because the dialog callback can fire after the
     * fragment has detached, where requireContext would throw.
     */
    private fun onFontSelectedProcedure(model: FontModel, pos: Int){
        if(isAdded && activity != null) {
            // The list position is saved, not the font name, so it is tied to the order of
            // fillFontsList.
            SharedPrefs(requireContext()).setKeyboardFont(pos)

            // Cached CHARACTERS-mode layouts are cleared after the new position is saved.
            LatestInputHelper.getInstance().layoutManager.clearLayoutCache(LatestInputMode.CHARACTERS)

            // The same font name is set for each of the four typeface names.
            LatestFontsOverride.setDefaultFont(requireContext(), "MONOSPACE", model.fontName)
            LatestFontsOverride.setDefaultFont(requireContext(), "DEFAULT", model.fontName)
            LatestFontsOverride.setDefaultFont(requireContext(), "SERIF", model.fontName)
            LatestFontsOverride.setDefaultFont(requireContext(), "SANS_SERIF", model.fontName)
        }
    }

    private fun setUpAdapter(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        // A span count of 1 makes the grid a single column.
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), 1)

        view.findViewById<View>(R.id.progressBar)?.isVisible = true
        recyclerView.isVisible = false

        // The list stays hidden for a fixed 500 ms whatever the load time; the safe calls tolerate
        // a layout without progressBar.
        runDelayed(500) {
            view.findViewById<View>(R.id.progressBar)?.isVisible = false
            recyclerView.isVisible = true
        }

        adapter = FontsAdapter(requireActivity(), sharedPrefs, LatestFillerHelper.fillFontsList(), object : FontsItemCallback {
            override fun onItemSelected(model: FontModel?, pos: Int) {
                // A null model opens no dialog, so the tap is ignored.
                if(model != null) {
                    FontsPreviewDialog(requireActivity(), sharedPrefs, pos,
                        applyCallback = {
                            adapter.notifyDataSetChanged()
                            onFontSelectedProcedure(model, pos)
                        },
                        cancelCallback = {
                            adapter.notifyDataSetChanged()
                        }
                    )
                }
            }
        })
        // The adapter is assigned after setup, while the list may still be hidden by the delayed
        // toggle above.
        recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_fonts, container, false)

        setUpAdapter(view)

        return view
    }
}
