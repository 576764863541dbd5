/*
 * Shows default keyboard themes as RecyclerView rows, each with a mini keyboard preview built by
 * the ThemeModel toPalette extension and a check mark on the theme whose itemId matches the stored
 * keyboard theme. A tap first logs an analytics event through FirebaseEventsManager, then passes
 * the model and position to DefaultThemeCallback.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.firebase.FirebaseEventsManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.MiniKeyboardPreviewView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers.toPalette
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.DefaultThemeCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.ThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs

import java.util.ArrayList

class DefaultThemesAdapter(
    private val activity: Activity,
    private val list: ArrayList<ThemeModel>,
    private val callback: DefaultThemeCallback
) : RecyclerView.Adapter<DefaultThemesAdapter.ThemesViewHolder>() {

    /**
     * Used as both the event name and the label prefix for click events; it is public, so callers
     * can change it before taps occur.
     */
    var actionName: String = "themes"

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ThemesViewHolder, position: Int) {
        val model = list[position]

        // Render the mini keyboard preview for this theme
        holder.itemView.findViewById<MiniKeyboardPreviewView?>(R.id.miniPreview)?.let { preview ->
            preview.render(model.toPalette())
        }

        // A new SharedPrefs is built from the activity on every bind and the stored theme is read
        // fresh each time, so rows only reflect a changed selection once they are rebound.
        if (SharedPrefs(activity).getKeyboardTheme() == model.itemId) holder.ivSelected.visibility = View.VISIBLE
        else holder.ivSelected.visibility = View.GONE

        holder.itemView.setOnClickListener {
            // With the default actionName and an itemId of 3, the event is named themes with the
            // label themes_theme_clicked:3, and it is sent before the callback runs.
            FirebaseEventsManager(activity)
                .sendEventsAnalytics(actionName, actionName + "_" + ("theme_clicked:" + model.itemId))
            callback.onThemeSelected(model, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemesViewHolder {
        return ThemesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_default_theme, parent, false)
        )
    }

    inner class ThemesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)
    }
}
