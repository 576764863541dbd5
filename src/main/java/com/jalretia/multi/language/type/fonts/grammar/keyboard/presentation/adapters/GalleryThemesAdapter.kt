/*
 * Binds gallery themes to grid cells and sends every tap to the callback. The tick is drawn from
 * selectedId. setSpecificTheme sets it from outside and a tap sets it from inside, and each is
 * followed by a full redraw. Deleting leaves list unchanged.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.GalleryThemeCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs

import java.io.File

/**
 * The gallery themes grid. Cell 0 is the "add" cell (ThemesFragment puts a placeholder row
 * first): a tap asks for a new picture. Every other cell shows its saved picture, a tick when it
 * is the selected one, and a delete button. Gallery themes have no lock, so sharedPrefs is only
 * kept for the callers' form.
 */
class GalleryThemesAdapter(
    private val sharedPrefs: SharedPrefs,
    private val list: ArrayList<LatestGalleryThemeModel>,
    private val callback: GalleryThemeCallback
) : RecyclerView.Adapter<GalleryThemesAdapter.ThemesViewHolder>() {

    /**
     * The itemId (narrowed to Int) of the ticked theme; -1 ticks none.
     */
    private var selectedId = -1

    /**
     * Redraws every cell so the old tick goes away and the new one appears.
     */
    fun setSpecificTheme(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ThemesViewHolder, position: Int) {
        val model = list[position]
        // Cell 0 returns early, and the placeholder row's own fields are never read.
        if (position == 0) {
            holder.ivAdd.visibility = View.VISIBLE
            holder.delIcon.visibility = View.GONE
            holder.ivSelected.visibility = View.GONE
            // A recycled holder may still show a theme picture, so Glide clears it; the tick and
            // delete button are hidden for the same reason.
            Glide.with(holder.itemView.context).clear(holder.imageView)
            holder.parentLayout.setOnClickListener { callback.onThemePickingClicked() }
            return
        }
        holder.ivAdd.visibility = View.GONE
        holder.delIcon.visibility = View.VISIBLE
        holder.ivSelected.visibility =
            if (model.itemId.toInt() == selectedId) View.VISIBLE else View.GONE
        Glide.with(holder.itemView.context).load(File(model.itemBgImage)).into(holder.imageView)
        holder.parentLayout.setOnClickListener {
            // selectedId changes before the redraw so the tick moves to this cell, and only then
            // does the callback hear of it.
            selectedId = model.itemId.toInt()
            notifyDataSetChanged()
            callback.onThemeSelected(model)
        }
        // Only the callback is told; list stays as it is until its owner changes it and notifies
        // the adapter.
        holder.delIcon.setOnClickListener { callback.onThemeDeleted(model) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemesViewHolder {
        return ThemesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_theme, parent, false)
        )
    }

    inner class ThemesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentLayout: FrameLayout = itemView.findViewById(R.id.parentLayout)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val ivAdd: ImageView = itemView.findViewById(R.id.ivAdd)
        val ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)
        val delIcon: ImageView = itemView.findViewById(R.id.delIcon)
    }
}
