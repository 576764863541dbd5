/*
 * Shows a settings menu as RecyclerView rows, each with an icon and a label from
 * MainSettingsModel, and passes taps to a MainItemCallback. The holder caches its two views when
 * it is created, and binding sets them per position. The callback gets an index rather than the
 * model, so the receiver must read that index against the same list order.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.MainItemCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.MainSettingsModel

import java.util.ArrayList

class MainSettingsAdapter(
    private val list: ArrayList<MainSettingsModel>,
    private val callback: MainItemCallback
) : RecyclerView.Adapter<MainSettingsAdapter.SettingsViewHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        with(holder) {
            // itemIcon is passed to setImageResource, so it must hold a drawable resource id.
            ivItem.setImageResource(list[position].itemIcon)
            tvItem.text = list[position].itemName
            itemView.setOnClickListener {
                // Sends the position captured when this row was bound, not a position looked up at
                // tap time.
                callback.onItemSelected(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        return SettingsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_main_settings, parent, false)
        )
    }

    inner class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivItem: ImageView = itemView.findViewById(R.id.ivItem)
        val tvItem: TextView = itemView.findViewById(R.id.tvItem)
    }

}
