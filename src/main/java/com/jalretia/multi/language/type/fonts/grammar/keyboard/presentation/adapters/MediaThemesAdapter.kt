/*
 * Lists media keyboard themes, one row per MediaThemeModel in the list passed in. For each row,
 * SharedPrefs decides whether the premium badge shows (theme not unlocked) and whether the
 * selected marker shows (theme matches the current keyboard theme). A mini keyboard preview is
 * drawn from a spec built by MediaMappers. Tapping a row only hands its item to
 * MediaThemeCallback, so markers change only when rows are bound again.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.MiniKeyboardPreviewView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers.MediaMappers
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.MediaThemeCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.MediaThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs

class MediaThemesAdapter(
    private val list: ArrayList<MediaThemeModel>,
    private val sharedPrefs: SharedPrefs,
    private val callback: MediaThemeCallback
) :
    RecyclerView.Adapter<MediaThemesAdapter.ThemesViewHolder>() {


    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ThemesViewHolder, position: Int) {
        val item = list[position]
        val themeId = item.itemId
        // Both branches set visibility because holders are recycled; setting only one case would
        // leave a badge from a previously bound theme.
        if (sharedPrefs.isThemeUnlocked(themeId)) {
            holder.imgPremium.visibility = View.GONE
        } else {
            holder.imgPremium.visibility = View.VISIBLE
        }

        // Any exception here is only printed, so the rest of that row keeps whatever it showed
        // from its last binding.
        try {
            if (sharedPrefs.keyboardTheme == item.itemId) {
                holder.ivSelected.visibility = View.VISIBLE
            } else {
                holder.ivSelected.visibility = View.GONE
            }

            // A null result, when the layout has no miniPreview, skips rendering instead of
            // failing.
            val mini = holder.itemView.findViewById<MiniKeyboardPreviewView>(R.id.miniPreview)
            mini?.let {
                val spec = MediaMappers.buildSpec(holder.itemView.context, item)
                it.renderMedia(spec)
            }

            // The listener captures this bind's item, so each rebind replaces it with the current
            // row's theme.
            holder.itemView.setOnClickListener { callback.onThemeSelected(item) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemesViewHolder {
        return ThemesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_media_theme, parent, false)
        )
    }

    inner class ThemesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)
        var imgPremium: ImageView = itemView.findViewById(R.id.imgPremium)

    }
}
