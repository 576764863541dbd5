package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

/**
 * Category header that restyles its title and summary from theme attributes every time it is
 * bound.
 */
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
        // The base binding runs first, so the size and colors set below are applied after it.
        super.onBindViewHolder(holder);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.textAppearanceBody1, typedValue, true);
        int titleTextColor = typedValue.data;
        // Assumes the bound layout has title and summary views; if one is missing, findViewById
        // returns null and the setter call throws.
        TextView titleView = (TextView) holder.findViewById(android.R.id.title);
        // The int overload takes scaled pixels, so 22 means 22sp.
        titleView.setTextSize(22);
        titleView.setTextColor(titleTextColor);

        TypedValue typedValue2 = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.textAppearanceBody2, typedValue2, true);
        int summaryTextColor = typedValue2.data;
        TextView summaryView = (TextView) holder.findViewById(android.R.id.summary);
        summaryView.setTextColor(summaryTextColor);
    }
}
