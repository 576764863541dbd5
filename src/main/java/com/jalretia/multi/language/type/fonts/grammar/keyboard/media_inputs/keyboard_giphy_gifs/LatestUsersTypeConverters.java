/*
 * Lets Room keep a User value in one text column, with one shared Gson instance doing both
 * conversions.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_giphy_gifs;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.User;

/**
 * Stores a Datum's User as JSON text; null stays null both ways.
 */
public class LatestUsersTypeConverters {

    private static final Gson gson = new Gson();

    @TypeConverter
    public static String toJson(User user) {
        return user == null ? null : gson.toJson(user);
    }

    @TypeConverter
    public static User fromJson(String data) {
        // Text that Gson cannot parse as a User makes this throw, so the column should hold what
        // toJson wrote.
        return gson.fromJson(data, User.class);
    }
}
