/*
 * Room access to saved gallery themes. Insert with REPLACE both adds new rows and overwrites
 * existing ones by itemId, and deletion works by entity, by id or for the whole table.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel;

import java.util.List;

/**
 * Keyboard themes made from the user's own pictures.
 */
@Dao
public interface GalleryThemesDao {
    /**
     * An itemId of 0 makes Room assign a new id, and any other id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSingleGalleryTheme(LatestGalleryThemeModel model);

    @Delete
    void deleteSingleGalleryTheme(LatestGalleryThemeModel model);

    @Query("DELETE FROM LatestGalleryThemeModel")
    void deleteAllGalleryThemes();

    /**
     * Removes nothing and raises no error when the id is absent.
     */
    @Query("DELETE FROM LatestGalleryThemeModel WHERE itemId=:itemId")
    void deleteGalleryThemeById(long itemId);

    /**
     * The list is an ArrayList, which ThemesFragment relies on.
     */
    @Query("SELECT *FROM LatestGalleryThemeModel")
    List<LatestGalleryThemeModel> getAllGalleryThemes();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT *FROM LatestGalleryThemeModel WHERE itemId=:id")
    LatestGalleryThemeModel getGalleryThemeById(long id);
}
