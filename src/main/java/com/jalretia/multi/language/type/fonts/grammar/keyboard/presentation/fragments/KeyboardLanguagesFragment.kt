/*
 * Shows the available languages from LatestSubtypesFillHelper against the ids stored in the
 * subtypes table. The adapter loads those ids once into added. Each tap changes the table, added
 * and the active language in LatestLocaleHelper together, then redraws. From then on, added stands
 * in for the table when rows are bound.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestFillerHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestSubtypesFillHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.database.LatestRoomDatabase
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLanguageDbModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLocaleHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper

/**
 * Lists every available keyboard language with its flag, checked when the user has added it. A
 * tap on a language adds it to the user's keyboard languages and makes it the active one; a tap
 * on an added one removes it.
 */
class KeyboardLanguagesFragment : Fragment() {

    /**
     * Adapter positions index into this list, so its order is both the display order and the order
     * used to pick a new active language.
     */
    private val languages = LatestSubtypesFillHelper.getAvailableSubtypesList()
    private val flags = LatestFillerHelper.fillFlagsModelList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_languages, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.languagesListView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = LanguagesAdapter()
        return view
    }

    private inner class LanguagesAdapter : RecyclerView.Adapter<LanguageViewHolder>() {
        /**
         * These initializers run when onCreateView builds the adapter, at which point
         * requireContext() has a context to give.
         */
        private val subtypesDao = LatestRoomDatabase.getInstance(requireContext()).subtypesDao()
        private val localeHelper = LatestLocaleHelper(
            requireContext(), LatestPreferencesHelper.getDefaultInstance(requireContext())
        )
        /**
         * Read once; toggle updates it with every insert and delete, so it keeps matching the
         * table without another query.
         */
        private val added = subtypesDao.allSubtypes.map { it.id }.toMutableSet()

        override fun getItemCount() = languages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_languages, parent, false)
        )

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val language = languages[position]
            // Locale.displayName follows the device language, so locale en_US with layout qwerty
            // reads as "English (United States) (qwerty)" on an English device.
            holder.tvTitle.text = "${language.locale.displayName} (${language.layout})"
            // A language whose code has no flag shows none.
            val flag = flags.firstOrNull { it.code == language.locale.toString() }
            // Flags match on Locale.toString(), such as "en_US"; clearing the image otherwise
            // removes a flag left over from a recycled row.
            if (flag != null) holder.ivFlag.setImageResource(flag.flagRes)
            else holder.ivFlag.setImageDrawable(null)
            holder.checkBox.isChecked = language.id in added
            // bindingAdapterPosition is read at tap time, so the row's current position is toggled
            // rather than the one it was bound with.
            holder.itemView.setOnClickListener { toggle(holder.bindingAdapterPosition) }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun toggle(position: Int) {
            val language = languages[position]
            if (language.id in added) {
                subtypesDao.deleteSubtypeById(language.id)
                added.remove(language.id)
                // A removed active language gives way to the first one still added, or none.
                if (localeHelper.activeSubtype?.id == language.id)
                    // With added {2, 5, 7}, removing active language 5 leaves {2, 7}; if languages
                    // lists 7 before 2, language 7 becomes active.
                    localeHelper.activeSubtype = languages.firstOrNull { it.id in added }
            } else {
                subtypesDao.insertSingleSubtype(LatestLanguageDbModel(language.id))
                added.add(language.id)
                // A newly added language always becomes active, replacing any active one.
                localeHelper.activeSubtype = language
            }
            notifyDataSetChanged()
        }
    }

    private class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivFlag: ImageView = itemView.findViewById(R.id.ivFlag)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
    }
}
