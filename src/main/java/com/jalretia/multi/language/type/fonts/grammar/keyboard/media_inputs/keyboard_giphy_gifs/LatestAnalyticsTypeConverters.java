/*
 * Lets Room keep an Analytics value in one text column, converting through a single Gson instance
 * shared by both directions.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_giphy_gifs;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.Analytics;

/**
 * Stores a Datum's Analytics as JSON text; null stays null both ways.
 */
public class LatestAnalyticsTypeConverters {

    private static final Gson gson = new Gson();

    @TypeConverter
    public static String toJson(Analytics analytics) {
        return analytics == null ? null : gson.toJson(analytics);
    }

    @TypeConverter
    public static Analytics fromJson(String data) {
        // Text that is not valid JSON for Analytics makes Gson throw, so the column must hold what
        // toJson wrote.
        return gson.fromJson(data, Analytics.class);
    }
}
