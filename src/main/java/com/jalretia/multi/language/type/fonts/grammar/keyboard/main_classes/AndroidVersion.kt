/*
 * Gives the device API level, read from Build.VERSION.SDK_INT on every access.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes

import android.os.Build

object AndroidVersion {
    /** The API level of the device. */
    val sdk: Int
        get() = Build.VERSION.SDK_INT
}
