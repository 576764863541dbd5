/*
 * Checks that applySavedLocale, as a plain function and as an extension, gives a context in the
 * saved language and sets the default locale.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions

import android.app.Application
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * Without a saved code, "en" is expected; after "fr" is saved, both the wrapped configuration and
 * the default locale are French.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextExtensionsTest {

    /**
     * Captured before the test, because applySavedLocale changes the default locale for the whole
     * JVM.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun savedLanguageReachesTheWrappedContext() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefs(context)
        // Nothing has been saved yet at this point.
        assertEquals("en", applySavedLocale(context, prefs).resources.configuration.locales[0].language)

        prefs.setLocalizationLanguageCode("fr")
        val wrapped = context.applySavedLocale(prefs)
        assertEquals("fr", wrapped.resources.configuration.locales[0].language)
        // The default locale changes as well, which is why restoreLocale runs after each test.
        assertEquals("fr", Locale.getDefault().language)
    }
}
