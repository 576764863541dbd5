/*
 * Category header for an androidx preference screen that restyles its title and summary each time
 * it is bound. The title gets the text colour of the theme's body-1 text appearance and a fixed
 * size of 22sp. The summary gets the body-2 colour. Both colours are looked up through the current
 * theme on every bind.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public class LatestCategoryPreferenceCompat extends PreferenceCategory {

    public LatestCategoryPreferenceCompat(Context context) {
        super(context);
    }

    public LatestCategoryPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatestCategoryPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LatestCategoryPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The superclass bind runs first, so its default styling is already applied before the
        // size and colours below overwrite it.
        super.onBindViewHolder(holder);
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, resourceId holds the style resource that the attribute
        // points to, which textColorOf then reads.
        getContext().getTheme().resolveAttribute(R.attr.textAppearanceBody1, typedValue, true);
        // The attribute names a text appearance style; the colour is that style's text colour.
        int titleTextColor = textColorOf(typedValue.resourceId);
        // The bound layout must contain TextViews with ids android.R.id.title and
        // android.R.id.summary, because the casts and setter calls here and below rely on both.
        TextView titleView = (TextView) holder.findViewById(android.R.id.title);
        titleView.setTextSize(22);
        titleView.setTextColor(titleTextColor);

        TypedValue typedValue2 = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.textAppearanceBody2, typedValue2, true);
        int summaryTextColor = textColorOf(typedValue2.resourceId);
        TextView summaryView = (TextView) holder.findViewById(android.R.id.summary);
        summaryView.setTextColor(summaryTextColor);
    }

    /**
     * Reads android:textColor from the given style resource. getColor falls back to 0, a fully
     * transparent colour, when the style sets none. recycle hands the TypedArray back, so it must
     * not be touched afterwards.
     */
    private int textColorOf(int textAppearance) {
        TypedArray appearance = getContext().obtainStyledAttributes(textAppearance, new int[]{android.R.attr.textColor});
        int color = appearance.getColor(0, 0);
        appearance.recycle();
        return color;
    }
}
