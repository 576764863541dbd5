/*
 * Base for view-binding activities: wraps the base context with the saved locale, applies the
 * saved theme, inflates the subclass binding and recreates on resume if the stored language
 * changed since creation.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.applySavedLocale
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import org.koin.android.ext.android.inject

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private var _binding: VB? = null
    /**
     * Resolved lazily from Koin at first use in attachBaseContext, so Koin must be started first.
     */
    val sharedPrefs by inject<SharedPrefs>()

    abstract fun inflateBinding(): VB

    private var lastLangTag: String? = null
    private var isRecreatingForLocale = false

    override fun attachBaseContext(newBase: Context?) {
        val wrapped = newBase?.let { applySavedLocale(it, sharedPrefs) }
        super.attachBaseContext(wrapped)
    }

    /**
     * Non-null only between onCreate and onDestroy; reading it outside that span throws.
     */
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        Utils.applyAppTheme(sharedPrefs.getAppTheme())
        super.onCreate(savedInstanceState)
        lastLangTag = sharedPrefs.getLocalizationLanguageCode()

        _binding = inflateBinding()
        setContentView(binding.root)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val savedLang = sharedPrefs.getLocalizationLanguageCode()

        // Recreate once when the saved language changed while this activity was in the background
        if (!isRecreatingForLocale && savedLang != lastLangTag) {
            lastLangTag = savedLang
            isRecreatingForLocale = true

            applySavedLocale(this, sharedPrefs)
            recreate()
        } else {
            if (isRecreatingForLocale) isRecreatingForLocale = false
        }
    }
}
