/*
 * Declares data-access operations on Datum gif records for the database library to implement:
 * insert with replace on conflict, delete one entity or all rows, list every row, and fetch or
 * delete by integer id.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.Datum;

import java.util.List;

@Dao
public interface GifsDao {

    /**
     * REPLACE overwrites a stored gif whose key clashes with the new one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertSingleGif(Datum gif);

    @Delete
    public void deleteSingleGif(Datum gif);

    @Query("DELETE FROM Datum")
    public void deleteAllGifs();

    @Query("SELECT * FROM Datum ")
    public List<Datum> getAllGifs();

    @Query("SELECT * FROM Datum WHERE id=:id")
    public Datum getGifById(int id);

    @Query("DELETE FROM Datum WHERE id=:id")
    public void deleteGifById(int id);

}
