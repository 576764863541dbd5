/*
 * Runs the input method. onCreate loads the preferences, onCreateInputView builds the view and
 * wires its key taps to onKeyTap, and onStartInputView refreshes the theme and layout each time
 * input starts. The layout is computed asynchronously and applied in a coroutine on the main
 * thread. onDestroy cancels that scope.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes

import android.inputmethodservice.InputMethodService
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.LatestInputHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputMode
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The keyboard. Its input view is a LatestInputView; each time it shows, it takes the theme from
 * the preferences and the layout of the active keyboard language (English qwerty while none is
 * chosen). A tapped key's text is committed to the editor.
 */
class LatestKeyboardService : InputMethodService() {

    /**
     * MainScope dispatches on the main thread, so coroutines launched here update the view on the
     * UI thread.
     */
    private val scope = MainScope()
    /**
     * Set in onCreate, which the system calls before onCreateInputView, so the other callbacks can
     * use it.
     */
    private lateinit var prefs: LatestPreferencesHelper
    private var inputView: LatestInputView? = null

    override fun onCreate() {
        super.onCreate()
        prefs = LatestPreferencesHelper.getDefaultInstance(this)
    }

    override fun onCreateInputView(): View {
        // Wrapping the service context in the day or night base style gives the view the matching
        // theme attributes.
        val themed = ContextThemeWrapper(this, getDayNightBaseThemeId(prefs.mAppInternal.themeCurrentIsNight))
        return LatestInputView(themed).also {
            it.onKeyTap = ::onKeyTap
            inputView = it
        }
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // Returns early when onCreateInputView has not run yet, since there is no view to update.
        val view = inputView ?: return
        prefs.sync()
        view.onApplyThemeAttributes()
        val subtype = LatestLocaleHelper(this, prefs).activeSubtype ?: LanguageModel.DEFAULT
        val layout = LatestInputHelper.getInstance().layoutManager
            .fetchComputedLayoutAsync(LatestInputMode.CHARACTERS, subtype, prefs)
        scope.launch {
            view.setComputedLayout(layout.await())
            view.updateVisibility()
        }
    }

    private fun onKeyTap(key: String) {
        // No connection means no editor is bound, so the tap is dropped.
        val connection = currentInputConnection ?: return
        when (key) {
            "space" -> connection.commitText(" ", 1)
            // A selection is deleted as a whole, else the character before the cursor.
            "delete" -> if (connection.getSelectedText(0).isNullOrEmpty()) {
                // Counts code points, so one delete removes a whole surrogate pair, such as an
                // emoji stored as two chars.
                connection.deleteSurroundingTextInCodePoints(1, 0)
            } else {
                // Committing empty text replaces the selection with nothing.
                connection.commitText("", 1)
            }
            // The editor's action (send, search...) or a new line.
            "enter" -> sendKeyChar('\n')
            else -> connection.commitText(key, 1)
        }
    }

    override fun onDestroy() {
        // Cancelling first stops layout coroutines that are still waiting, so they do not touch
        // the view after the service is gone.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /** The keyboard's base style for a night or a day theme. */
        fun getDayNightBaseThemeId(isNight: Boolean): Int =
            if (isNight) R.style.AppThemeBase_Night else R.style.AppThemeBase_Day
    }
}
