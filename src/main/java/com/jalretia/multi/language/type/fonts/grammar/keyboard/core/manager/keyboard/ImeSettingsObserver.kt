/*
 * Watches the secure settings for enabled input methods and for the default input method, and
 * reports both ImeManager checks to onUpdate on the main thread. start registers for both
 * settings; stop removes every registration of this observer at once. Any change on either setting
 * triggers a full recheck, whatever the uri.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings

class ImeSettingsObserver(
    private val context: Context,
    private val onUpdate: (enabled: Boolean, selected: Boolean) -> Unit
) : ContentObserver(Handler(Looper.getMainLooper())) {

    private val cr: ContentResolver = context.contentResolver
    private val enabledUri = Settings.Secure.getUriFor(Settings.Secure.ENABLED_INPUT_METHODS)
    private val defaultUri = Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD)

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        push()
    }

    fun start() {
        cr.registerContentObserver(enabledUri, false, this)
        cr.registerContentObserver(defaultUri, false, this)
        // The first push hands the caller the current state without waiting for a change.
        push()
    }

    fun stop() {
        cr.unregisterContentObserver(this)
    }

    private fun push() {
        val enabled = ImeManager.isImeEnabled(context)
        val selected = ImeManager.isImeSelected(context)
        onUpdate(enabled, selected)
    }
}
