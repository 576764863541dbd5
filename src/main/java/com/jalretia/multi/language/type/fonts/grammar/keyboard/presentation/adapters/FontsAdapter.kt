/*
 * Lists fonts in a RecyclerView, each row drawn in its own asset typeface with lock and selected
 * markers, and interleaves native ad rows when ads are enabled. showAd, fixed at construction,
 * drives three methods that must agree: getItemCount adds the ad rows, getItemViewType marks every
 * 8th position after 0 as an ad, and onBindViewHolder subtracts pos / 8 to turn an adapter
 * position back into a list index. Ad rows load through UnifiedAdManager into a container built in
 * onCreateViewHolder, and font rows report taps with the list index to FontsItemCallback.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.UnifiedAdManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.FontsItemCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.FontModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs

import java.util.ArrayList

class FontsAdapter(
    private val activity: Activity,
    private val sharedPrefs: SharedPrefs,
    private val list: ArrayList<FontModel>?,
    private val callback: FontsItemCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_TYPE = 0
        private const val AD_TYPE = 1
    }

    /**
     * Evaluated once when the adapter is built, so a later change in premium status, config or
     * connectivity doesn't add or remove ad rows until a new adapter is created.
     */
    private val showAd = AppConfig.showFontsNativeAd && !sharedPrefs.isPremiumUser && Utils.isConnectionAvailable(activity)

    override fun getItemCount(): Int {
        return if (showAd) {
            // Adds one ad row after the first 8 fonts and after every 7 more, as the ad slots at
            // every 8th position leave 7 fonts between them. For example, 20 fonts give 22 rows,
            // with ads at positions 8 and 16, and 7 fonts give no ads. A null list throws here.
            list!!.size + ((list.size - 1) / 7)
        } else list!!.size
    }

    // Every 8th position (except the first) holds a native ad
    override fun getItemViewType(position: Int): Int {
        return if (showAd && position % 8 == 0 && position != 0) {
            AD_TYPE
        } else ITEM_TYPE
    }

    /**
     * With ads on, pos 9 maps to index 9 - 1 = 8 and pos 17 to 17 - 2 = 15; ad slots such as pos 8
     * return before the mapped index is used.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Map the adapter position to the list index, skipping ad slots
        val position = if (showAd) pos - (pos / 8) else pos

        if (getItemViewType(pos) == AD_TYPE && holder is AdViewHolder) {
            // The native ad is requested on every bind of an ad row, including when a recycled ad
            // holder is rebound.
            UnifiedAdManager.loadNativeAd(activity, "fonts", holder.adContainer, holder.shimmerLayout, R.layout.native_medium, AppConfig.nativeAdFontsId, true)
            return
        }

        if (holder !is FontsViewHolder) {
            return
        }

        // An index outside the list leaves the row as it was instead of throwing.
        if (list == null || position !in list.indices) return

        val model = list[position]

        holder.tvFont.text = model.fontText
        // fontName is read as an asset path and a Typeface is created on each bind, with no cache
        // shared between rows.
        holder.tvFont.typeface = Typeface.createFromAsset(activity.assets, model.fontName)

        // Unlock and selection state are keyed by list index, not by a field of FontModel, so
        // reordering the list changes which fonts show as unlocked or selected.
        if (sharedPrefs.isFontUnlocked(position)) holder.imgPremium.visibility = View.GONE
        else holder.imgPremium.visibility = View.VISIBLE

        if (position == sharedPrefs.getKeyboardFont()) holder.ivSelected.visibility = View.VISIBLE
        else holder.ivSelected.visibility = View.GONE

        holder.parentLayout.setOnClickListener {
            callback.onItemSelected(model, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Ad rows are built in code as a full-width FrameLayout holding a shimmer placeholder, and
        // both views are handed to UnifiedAdManager at bind time.
        if (viewType == AD_TYPE) {
            val adContainer = FrameLayout(activity)
            adContainer.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val shimmer = ShimmerFrameLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Inflated without a parent.
                addView(activity.layoutInflater.inflate(R.layout.native_medium_shimmer, null))
            }
            adContainer.addView(shimmer)
            return AdViewHolder(adContainer, shimmer)
        }
        return FontsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_fonts, parent, false)
        )
    }

    class AdViewHolder(itemView: View, shimmer: ShimmerFrameLayout) : RecyclerView.ViewHolder(itemView) {
        var shimmerLayout: ShimmerFrameLayout = shimmer
        /**
         * The cast holds because onCreateViewHolder passes the FrameLayout it built as itemView.
         */
        var adContainer: FrameLayout = itemView as FrameLayout
    }

    class FontsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvFont: TextView = itemView.findViewById(R.id.tvFont)
        var imgPremium: ImageView = itemView.findViewById(R.id.imgPremium)
        var ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)
        var parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)
    }

}
