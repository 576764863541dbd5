/*
 * Shows theme entries as RecyclerView rows, each with a lock badge unless SharedPrefs reports the
 * theme unlocked, a check mark when its itemId equals the stored keyboard theme, and a mini
 * keyboard preview painted from ColorMappers.buildPalette. Taps go to DefaultThemeCallback, and
 * the adapter keeps no selection of its own.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.MiniKeyboardPreviewView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers.ColorMappers
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.DefaultThemeCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.ThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs

import java.util.ArrayList

class ColorThemesAdapter(
    private val list: ArrayList<ThemeModel>,
    private val sharedPrefs: SharedPrefs,
    private val callback: DefaultThemeCallback
) : RecyclerView.Adapter<ColorThemesAdapter.ThemesViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ThemesViewHolder, position: Int) {
        val model = list[position]

        // Both states are set explicitly because holders are recycled; setting only one would
        // leave a badge or check mark from a previously bound row.
        if (sharedPrefs.isThemeUnlocked(model.itemId)) holder.imgPremium.visibility = View.GONE
        else holder.imgPremium.visibility = View.VISIBLE
        // Selection is re-read from SharedPrefs on each bind, so after the callback stores a new
        // theme the rows must be rebound for the check mark to move.
        if (sharedPrefs.getKeyboardTheme() == model.itemId) holder.ivSelected.visibility = View.VISIBLE
        else holder.ivSelected.visibility = View.GONE

        // Render the mini keyboard preview for this theme
        holder.itemView.findViewById<MiniKeyboardPreviewView?>(R.id.miniPreview)?.let { preview ->
            preview.render(ColorMappers.buildPalette(model))
        }

        // The position passed on is the one captured at this bind, not looked up again at tap
        // time.
        holder.itemView.setOnClickListener {
            callback.onThemeSelected(model, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemesViewHolder {
        return ThemesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_color_themes, parent, false)
        )
    }

    inner class ThemesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)
        var imgPremium: ImageView = itemView.findViewById(R.id.imgPremium)
    }
}
