/*
 * Room entity whose single column, the primary key id, marks one language as added, so one id can
 * hold at most one row.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One of the user's keyboard languages, stored by its LanguageModel id.
 */
@Entity
public class LatestLanguageDbModel {

    @PrimaryKey
    private final int id;

    public LatestLanguageDbModel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
