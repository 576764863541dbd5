/*
 * One method receives the chosen ThemeModel together with its position in the grid it came from.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.ThemeModel;

/**
 * Tap on a colour theme (default and colour grids).
 */
public interface DefaultThemeCallback {
    void onThemeSelected(ThemeModel themeModel, int position);
}
