/*
 * Room interface for the stickers table. Each method is a single statement, and deletes by entity
 * and by id both match on id alone.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_stickers.LatestStickerModel;

import java.util.List;

/**
 * Sticker rows are keyed by an auto-assigned int id. Inserting with id 0 adds a new row, and
 * inserting with an existing id overwrites that row.
 */
@Dao
public interface StickersDao {
    // replace on conflict so the most recent data is kept
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSingleSticker(LatestStickerModel latestStickerModel);

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    @Query("SELECT *FROM LatestStickerModel")
    List<LatestStickerModel> getAllStickers();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT *FROM LatestStickerModel WHERE id=:id")
    LatestStickerModel getStickerById(int id);

    @Query("DELETE FROM LatestStickerModel")
    void deleteAllStickers();

    @Delete
    void deleteSingleSticker(LatestStickerModel latestStickerModel);

    /**
     * An id that matches no row deletes nothing and throws nothing.
     */
    @Query("DELETE FROM LatestStickerModel WHERE id=:id")
    void deleteStickerById(int id);
}
