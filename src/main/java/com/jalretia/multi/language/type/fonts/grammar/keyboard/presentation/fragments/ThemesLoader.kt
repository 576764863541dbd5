/*
 * Builds six theme lists one after another on the calling dispatcher, then applies them all in a
 * single main-thread block. Each list goes to its own fragment setter, and the gallery grid needs
 * no list. The scroll view is revealed only after all seven grids are set, so a half-filled screen
 * never shows.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestThemeFillerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the theme lists where it is called (ThemesFragment calls it on Dispatchers.Default), then
 * on the main thread fills the seven grids through the fragment's setters and shows the content in
 * place of the spinner.
 */
suspend fun loadThemes(nestedScrollView: NestedScrollView, progressBar: ProgressBar, fragment: ThemesFragment) {
    // These six fills run in sequence before any view is touched; a slow fill delays every grid.
    val defaultThemes = LatestThemeFillerHelper.fillDefaultThemes()
    val colorThemes = LatestThemeFillerHelper.fillColoredThemes()
    val darkColorThemes = LatestThemeFillerHelper.fillDarkColorThemes()
    val lightGradientThemes = LatestThemeFillerHelper.fillLightGradientThemes()
    val darkGradientThemes = LatestThemeFillerHelper.fillDarkGradientThemes()
    val landscapesThemes = LatestThemeFillerHelper.fillLandscapesThemes()
    // All view work is in this block, because the setters and the visibility changes must run on
    // the main thread.
    withContext(Dispatchers.Main) {
        fragment.setDefaultThemesAdapter(defaultThemes)
        fragment.setColorsThemesAdapter(colorThemes)
        fragment.setDarkColorsThemesAdapter(darkColorThemes)
        fragment.setLightGradientThemesAdapter(lightGradientThemes)
        fragment.setDarkGradientThemesAdapter(darkGradientThemes)
        fragment.setLandscapesThemesAdapter(landscapesThemes)
        // The gallery grid is set without a prebuilt list.
        fragment.setGalleryThemesAdapter()
        // Content and spinner swap only at the end, after every grid has its adapter.
        nestedScrollView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}
