/*
 * Receives only the chosen MediaThemeModel; unlike DefaultThemeCallback, no position is passed.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.MediaThemeModel;

/**
 * Tap on a gradient or picture theme.
 */
public interface MediaThemeCallback {
    void onThemeSelected(MediaThemeModel themeModel);
}
