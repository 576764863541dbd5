/*
 * Room entity storing one used emoji per row, with a generated key.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_emojis;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One emoji the user has used; itemId 0 lets the database give the next id.
 */
@Entity
public class LatestEmojiDbModel {

    @PrimaryKey(autoGenerate = true)
    private int itemId;
    private String itemEmoji;

    /**
     * Room builds rows through this constructor, matching itemEmoji by name, and fills itemId
     * through setItemId.
     */
    public LatestEmojiDbModel(String itemEmoji) {
        this.itemEmoji = itemEmoji;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemEmoji() {
        return itemEmoji;
    }
}
