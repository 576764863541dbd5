/*
 * Turns each entry of a fixed language list into a RecyclerView row. onCreateViewHolder inflates
 * the row layout, and the holder looks up its three views once. onBindViewHolder then fills them
 * for a position. The flag is loaded asynchronously through Glide from whatever the model's
 * flagImage holds. Selection goes through a settable property, so the owner has to assign it
 * before taps have any effect.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LocalizationModel

import java.util.ArrayList

/**
 * Adapter for a list of languages. Tapping a row reports only that row's language code through
 * onLanguageSelected.
 */
class LocalizationAdapter(private val languageList: ArrayList<LocalizationModel>) :
    RecyclerView.Adapter<LocalizationAdapter.LanguageViewHolder>() {
    /**
     * While this stays null, taps do nothing, because the call below uses a null-safe invoke.
     */
    var onLanguageSelected: ((code: String) -> Unit)? = null

    override fun getItemCount(): Int = languageList.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val model = languageList[position]

        with(holder) {
            languageName.text = model.languageName
            Glide.with(itemView.context).load(model.flagImage).into(flagImage)
            // The listener captures the model from this bind, so a recycled holder reports the
            // language of the position it was bound to most recently.
            parentLayout.setOnClickListener {
                onLanguageSelected?.invoke(model.languageCode)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_language, parent, false))
    }

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageName: TextView = itemView.findViewById(R.id.languageName)
        val flagImage: ImageView = itemView.findViewById(R.id.flagImage)
        val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)
    }
}
