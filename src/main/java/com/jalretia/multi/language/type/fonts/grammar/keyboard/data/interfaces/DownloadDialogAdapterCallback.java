/*
 * A single notification with no arguments, sent when the download begins.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces;

/**
 * The suggestions-database download dialog reports that the user started the download.
 */
public interface DownloadDialogAdapterCallback {
    void onItemDownloadStarted();
}
