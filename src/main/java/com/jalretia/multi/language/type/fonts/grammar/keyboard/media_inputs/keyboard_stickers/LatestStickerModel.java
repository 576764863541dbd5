/*
 * Room entity for one sticker per row, keyed by an int id.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_stickers;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A sticker: its id (as LatestStickersFillerHelper numbers them) and the address of its image.
 */
@Entity
public class LatestStickerModel {

    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns the next one on insert; a
     * nonzero id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String url;

    public LatestStickerModel() {
    }

    @Ignore
    public LatestStickerModel(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
