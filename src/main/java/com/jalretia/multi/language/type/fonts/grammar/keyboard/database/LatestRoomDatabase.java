/*
 * Declares the five entity tables and hands out their DAOs from one database that is built on
 * first use. getInstance is the only way in. It builds the database on the first call and returns
 * the same object afterwards, as long as callers pass contexts of the same application.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.Datum;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLanguageDbModel;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_emojis.LatestEmojiDbModel;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_stickers.LatestStickerModel;

/**
 * The app's Room database; Room builds the generated LatestRoomDatabase_Impl for it. The screens
 * call the DAOs on the main thread, so the builder allows main-thread queries.
 */
@Database(entities = {LatestStickerModel.class, Datum.class, LatestEmojiDbModel.class,
        LatestGalleryThemeModel.class, LatestLanguageDbModel.class}, version = 2, exportSchema = false)
public abstract class LatestRoomDatabase extends RoomDatabase {

    // Its own file; R.string.app_db_name is the downloaded suggestions database.
    private static final String DB_NAME = "latest_room_database";

    // Both fields are read and written only inside the synchronized getInstance, which guards them
    // together.
    private static LatestRoomDatabase instance;
    private static Context instanceContext;

    public abstract EmojiDao emojiDao();

    public abstract GalleryThemesDao galleryThemesDao();

    public abstract GifsDao gifsDao();

    public abstract StickersDao getStickersDao();

    public abstract SubtypesDao subtypesDao();

    /**
     * One shared database for the application, opened on first use.
     */
    public static synchronized LatestRoomDatabase getInstance(Context context) {
        // The application context is kept instead of the caller's, so an Activity passed in is not
        // held by the static field.
        Context appContext = context.getApplicationContext();
        // An application context different from the stored one builds a fresh database object over
        // the same file.
        if (instance == null || instanceContext != appContext) {
            instance = Room.databaseBuilder(appContext, LatestRoomDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
            instanceContext = appContext;
        }
        return instance;
    }
}
