/*
 * Only the row position is passed, and the implementer maps it to an action.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces;

/**
 * Tap on a row of the home settings list, by its position.
 */
public interface MainItemCallback {
    void onItemSelected(int position);
}
