/*
 * Declares the reads, inserts and deletes on the LatestLanguageDbModel table, whose rows are keyed
 * by an integer id chosen by the caller.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLanguageDbModel;

import java.util.List;

@Dao
public interface SubtypesDao {
    // replace on conflict so the most recent data is kept
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSingleSubtype(LatestLanguageDbModel latestLanguageDbModel);

    @Query("select *from LatestLanguageDbModel")
    List<LatestLanguageDbModel> getAllSubtypes();

    /**
     * Returns null when no row has that id.
     */
    @Query("select *from LatestLanguageDbModel where id=:id")
    LatestLanguageDbModel getSubtypeById(int id);

    /**
     * Removes every row; the table itself remains.
     */
    @Query("DELETE FROM LatestLanguageDbModel")
    void deleteAllSubtypes();

    /**
     * Matches the row by the model's primary key id; its other fields play no part.
     */
    @Delete
    void deleteSingleSubtype(LatestLanguageDbModel latestLanguageDbModel);

    @Query("DELETE FROM LatestLanguageDbModel WHERE id=:id")
    void deleteSubtypeById(int id);
}
