/*
 * Robolectric tests drive the keyboard end to end: startKeyboard creates the input method service,
 * waits until its key view shows and points the service's input connection at a fresh EditText, so
 * the taps sent by tap end up in that editor's text. Each test sizes the view with layout, which
 * fixes where every key sits. The other tests call the layout manager directly for the computed
 * rows, the fallback for an unknown layout and the per-mode cache. One test samples drawn pixels
 * for theme colours, which native graphics mode makes real.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestSubtypesFillHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LanguageModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestKeyboardService
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLocaleHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputMode.CHARACTERS
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard_layouts.LatestViewerHelper
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The keyboard service, its key view and the layout manager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class KeyboardTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = LatestPreferencesHelper.getDefaultInstance(context)

    @Test
    fun inputViewTapsTypeIntoTheEditor() {
        val (view, editor) = startKeyboard()

        // 1000 x 400: rows 100 high, a key 100 wide, shorter rows centred.
        view.layout(0, 0, 1000, 400)
        tap(view, 75f, 250f) // shift
        tap(view, 600f, 150f) // h
        // The first row is qwertyuiop with keys 100 wide, so i is key 7 and spans 700 to 800; 750
        // is its middle.
        tap(view, 750f, 50f) // i
        tap(view, 400f, 350f) // space
        tap(view, 925f, 250f) // delete
        // The expected text needs shift to capitalise only the next letter and delete to remove
        // the space typed before it.
        assertEquals("Hi", editor.text.toString())
    }

    @Test
    fun theActiveLanguagesLayoutTypesItsLetters() {
        // first throws if no available subtype has the arabic layout.
        val arabic = LatestSubtypesFillHelper.getAvailableSubtypesList().first { it.layout == "arabic" }
        // This is set before the service starts, because the taps below expect its letters.
        LatestLocaleHelper(context, prefs).activeSubtype = arabic
        val (view, editor) = startKeyboard()

        // 1200 x 500: five rows 100 high; the 12-key second row fills the width, a key 100 wide.
        view.layout(0, 0, 1200, 500)
        // The second of five 100-high rows is at y 150, and key 12 of 12 spans 1100 to 1200.
        tap(view, 50f, 150f) // ض, its first key
        tap(view, 1150f, 150f) // د, its last
        assertEquals("ضد", editor.text.toString())
    }

    @Test
    fun layoutOfTheDefaultLanguageIsQwertyAndAMissingLayoutFallsBackToIt() {
        val manager = LatestViewerHelper(context)
        val rows = runBlocking { manager.fetchComputedLayoutAsync(CHARACTERS, LanguageModel.DEFAULT, prefs).await() }
        assertEquals("qwertyuiop".map { it.toString() }, rows[0])
        assertEquals(listOf(",", "space", ".", "enter"), rows[3])
        val missing = LanguageModel(0, Locale.ROOT, "no_such_layout")
        // An unknown layout name yields exactly the default rows, not an error or an empty list.
        assertEquals(rows, runBlocking { manager.fetchComputedLayoutAsync(CHARACTERS, missing, prefs).await() })
    }

    @Test
    fun clearLayoutCacheMakesTheNextFetchComputeAgain() {
        // This is the shared instance's manager, so first may already be cached by an earlier
        // fetch; assertSame checks identity, so either way a repeat fetch must return the very
        // same deferred.
        val manager = LatestInputHelper.getInstance().layoutManager
        val first = manager.fetchComputedLayoutAsync(CHARACTERS, LanguageModel.DEFAULT, prefs)
        assertSame(first, manager.fetchComputedLayoutAsync(CHARACTERS, LanguageModel.DEFAULT, prefs))
        manager.clearLayoutCache(CHARACTERS)
        assertNotSame(first, manager.fetchComputedLayoutAsync(CHARACTERS, LanguageModel.DEFAULT, prefs))
    }

    @Test
    fun onApplyThemeAttributesDrawsTheColoursWrittenToThePrefs() {
        val view = LatestInputView(context)
        view.setComputedLayout(runBlocking { LatestViewerHelper(context).fetchComputedLayoutAsync(CHARACTERS, LanguageModel.DEFAULT, prefs).await() })
        view.layout(0, 0, 1000, 400)
        prefs.mThemingApp.mediaTheme = 1
        // In Kotlin, hex literals above Int.MAX_VALUE are Long, so toInt gives the signed ARGB Int
        // that getPixel returns.
        prefs.mThemingApp.keyboardBgColor = 0xFF0000AA.toInt()
        prefs.mThemingApp.keyBgColor = 0xFF00AA00.toInt()
        prefs.mThemingApp.keyEnterBgColor = 0xFFAA0000.toInt()
        // Drawn before onApplyThemeAttributes, the key keeps its old colour, which shows that the
        // view does not read these prefs on every draw.
        assertNotEquals(0xFF00AA00.toInt(), draw(view).getPixel(15, 50))

        view.onApplyThemeAttributes()
        val bitmap = draw(view)
        assertEquals(0xFF0000AA.toInt(), bitmap.getPixel(1, 50)) // between keys
        assertEquals(0xFF00AA00.toInt(), bitmap.getPixel(15, 50)) // q, left of its letter
        assertEquals(0xFFAA0000.toInt(), bitmap.getPixel(765, 350)) // enter
    }

    /**
     * The view must be laid out first, because a zero width or height makes createBitmap throw.
     */
    private fun draw(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

/** Starts the keyboard service, waits for its key view to show and plugs in an editor. */
fun startKeyboard(): Pair<LatestInputView, EditText> {
    val service = Robolectric.setupService(LatestKeyboardService::class.java)
    val view = service.onCreateInputView() as LatestInputView
    service.onStartInputView(EditorInfo(), false)
    // This polls for up to 200 rounds, about two seconds: sleeping lets work on other threads
    // finish, and idling runs what it posted to the main looper. Once the view shows, the rounds
    // that remain do nothing.
    repeat(200) {
        if (view.visibility != View.VISIBLE) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
    assertEquals(View.VISIBLE, view.visibility)
    val editor = EditText(RuntimeEnvironment.getApplication())
    // The private field is set by name, so renaming it breaks this at run time rather than at
    // compile time.
    ReflectionHelpers.setField(service, "mStartedInputConnection", editor.onCreateInputConnection(EditorInfo()))
    return view to editor
}

fun tap(view: View, x: Float, y: Float) {
    // Both events have zero times at one point, so the view sees a plain tap, not a drag.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
}
