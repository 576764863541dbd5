/*
 * Room DAO for used emojis. Inserts replace a row with the same primary key, deletes go by entity,
 * by itemId or for the whole table, and lookups by text or by id return a single row.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_emojis.LatestEmojiDbModel;

import java.util.List;

/**
 * The emojis the user has used, in the LatestEmojiDbModel table.
 */
@Dao
public interface EmojiDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSingleEmoji(LatestEmojiDbModel model);

    @Delete
    void deleteSingleEmoji(LatestEmojiDbModel model);

    @Query("DELETE FROM LatestEmojiDbModel")
    void deleteAllEmojis();

    @Query("SELECT *FROM LatestEmojiDbModel")
    List<LatestEmojiDbModel> getAllEmojis();

    /**
     * Returns null when no row holds that emoji.
     */
    @Query("SELECT *FROM LatestEmojiDbModel WHERE itemEmoji=:itemEmoji")
    LatestEmojiDbModel getEmojiByText(String itemEmoji);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT *FROM LatestEmojiDbModel WHERE itemId=:itemId")
    LatestEmojiDbModel getEmojiById(int itemId);

    @Query("DELETE FROM LatestEmojiDbModel WHERE itemId=:itemId")
    void deleteEmojiById(int itemId);
}
