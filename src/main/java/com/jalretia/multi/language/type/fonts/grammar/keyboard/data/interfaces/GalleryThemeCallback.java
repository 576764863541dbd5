/*
 * Three separate callbacks: picking needs no model, while applying and deleting each receive the
 * LatestGalleryThemeModel concerned.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel;

/**
 * Actions of the gallery themes grid: pick a new image, apply a saved theme, delete one.
 */
public interface GalleryThemeCallback {
    void onThemePickingClicked();

    void onThemeSelected(LatestGalleryThemeModel model);

    void onThemeDeleted(LatestGalleryThemeModel model);
}
