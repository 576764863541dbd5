/*
 * Implementers get both the FontModel and its position, so they can store either one.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.FontModel;

/**
 * Tap on a font of the fonts list; pos is its list position.
 */
public interface FontsItemCallback {
    void onItemSelected(FontModel model, int pos);
}
