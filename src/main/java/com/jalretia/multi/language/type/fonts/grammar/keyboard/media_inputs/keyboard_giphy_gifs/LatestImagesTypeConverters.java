/*
 * Lets Room keep an Images value in one text column, using one shared Gson instance for writing
 * and reading.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_giphy_gifs;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.Images;

/**
 * Stores a Datum's Images as JSON text; null stays null both ways.
 */
public class LatestImagesTypeConverters {

    private static final Gson gson = new Gson();

    @TypeConverter
    public static String toJson(Images images) {
        return images == null ? null : gson.toJson(images);
    }

    @TypeConverter
    public static Images fromJson(String data) {
        // Gson throws on text that is not valid JSON for Images, so only toJson's output belongs
        // in the column.
        return gson.fromJson(data, Images.class);
    }
}
