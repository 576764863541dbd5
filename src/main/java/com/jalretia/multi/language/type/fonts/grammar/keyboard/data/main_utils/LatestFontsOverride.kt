/*
 * Loads a Typeface from the app's assets and writes it into a named static field of
 * android.graphics.Typeface through reflection, so later reads of that field in this process
 * return the new face.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils

import android.content.Context
import android.graphics.Typeface

class LatestFontsOverride {
    companion object {
        // Swaps one of Typeface's static fields (e.g. DEFAULT, SERIF) via reflection
        fun replaceExistingFont(androidTypefaceName: String?, newTypeface: Typeface?) {
            try {
                val staticField = Typeface::class.java
                    .getDeclaredField(androidTypefaceName!!)
                staticField.isAccessible = true
                // A null receiver works only because the field is static. A null or unknown name
                // throws inside the try, is only printed, and leaves the field unchanged.
                staticField[null] = newTypeface
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun setDefaultFont(context: Context, androidTypefaceName: String?, fontAssetName: String?) {
            // This runs outside the try, so a missing asset throws to the caller.
            val newTypeface =
                Typeface.createFromAsset(context.assets, fontAssetName)
            replaceExistingFont(androidTypefaceName, newTypeface)
        }
    }
}
