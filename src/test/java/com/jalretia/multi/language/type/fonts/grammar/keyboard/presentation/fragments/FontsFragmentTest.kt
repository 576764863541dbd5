/*
 * Opens the Fonts screen from the home screen of a user whose keyboard is set up and checks the
 * list's lock and selected marks, the preview dialog's buttons, and that applying a font both
 * stores it and changes what the keyboard types. showFonts waits out the list's spinner and lays
 * the RecyclerView out at a fixed size so its view holders exist; row and preview find views in
 * those holders and the dialog a tap opens. The keyboard's computed layouts are cached in the
 * shared LatestInputHelper, so the cache is cleared after every test. The last test builds
 * FontsAdapter directly to check that ad rows leave every font with a row of its own.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.app.Dialog
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.FontsItemCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.FontModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LanguageModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters.FontsAdapter
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.launchHome
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.screen
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.setKeyboard
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.tapRow
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.LatestInputHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputMode
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.startKeyboard
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.tap
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Fonts screen as the home row opens it: the list's locks, the preview dialog, apply. */
@RunWith(RobolectricTestRunner::class)
class FontsFragmentTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Layout manager of the single LatestInputHelper instance; the computed layouts it caches
     * outlive a test unless cleared.
     */
    private val layouts = LatestInputHelper.getInstance().layoutManager

    /** AppController starts Koin for each test's application; the shared rows may hold a font. */
    @After
    fun tearDown() {
        stopKoin()
        layouts.clearLayoutCache(LatestInputMode.CHARACTERS)
    }

    /** Opens the Fonts row of the home screen; its list appears after a 500 ms spinner. */
    private fun showFonts(): RecyclerView {
        // The home screen is opened as for a keyboard already enabled and selected.
        setKeyboard(context, enabled = true, selected = true)
        val home = launchHome().get()
        // Row 3 of the home list opens FontsFragment in place.
        home.tapRow(3)
        val fragment = home.screen() as FontsFragment
        // Advances the paused looper clock by 500 ms so the delayed display of the list runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // A RecyclerView creates holders only once laid out; an exact 1080 by 1920 size gives
            // it room for the rows used here.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }

    /**
     * The !! fails the test when the row at position has no holder, for example when it is off
     * screen.
     */
    private fun RecyclerView.row(position: Int, viewId: Int): View =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById(viewId)

    /** Taps a row and returns the preview dialog it opens. */
    private fun RecyclerView.preview(position: Int): Dialog {
        row(position, R.id.parentLayout).performClick()
        // The dialog the tap opened, which Robolectric records as the latest shown.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun premiumUserAppliesFontFromPreviewAndTheKeyboardTypesItsLetters() {
        SharedPrefs(context).setPremiumUser(true)
        // The keyboard's shared cache holds plain rows, which applying a font must drop.
        layouts.clearLayoutCache(LatestInputMode.CHARACTERS)
        val prefs = LatestPreferencesHelper.getDefaultInstance(context)
        // Builds and caches the plain character layout first, and await blocks until it is done,
        // so the test shows that applying a font replaces rows already cached.
        runBlocking { layouts.fetchComputedLayoutAsync(LatestInputMode.CHARACTERS, LanguageModel.DEFAULT, prefs).await() }
        // A lambda, so each call reads the four Typeface statics again; comparing a call before
        // and after applying shows each one was replaced by a new object.
        val families = { listOf(Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE) }
        val before = families()

        // The font at row 3 is stored as font id 3.
        val preview = showFonts().preview(3)
        preview.findViewById<View>(R.id.btnApplyFont).performClick()

        assertFalse(preview.isShowing)
        assertEquals(3, SharedPrefs(context).keyboardFont)
        // The per-font flag is looked up by the key "font_id:" followed by the id.
        assertTrue(SharedPrefs(context).getKeyboardFont("font_id:3"))
        // assertNotSame compares identity, so an equal but new Typeface still passes.
        before.zip(families()).forEach { (old, new) -> assertNotSame(old, new) }

        // Font 3 is the squared alphabet; f is the fourth key of the middle row.
        val (keys, editor) = startKeyboard()
        keys.layout(0, 0, 1000, 400)
        // With the key view laid out at 1000 by 400, the point 400, 150 lands on f; the editor
        // then holds that letter in the applied font's alphabet, not a plain "f".
        tap(keys, 400f, 150f)
        assertEquals("\ud83c\udd35", editor.text.toString())
    }

    @Test
    fun freeUserHasFontZeroAndALockedFontOffersUnlockAndPremiumNotApply() {
        // A free user with defaults: font 0 is free and selected, while row 1 shows the premium
        // lock.
        val list = showFonts()
        assertEquals(View.GONE, list.row(0, R.id.imgPremium).visibility)
        assertEquals(View.VISIBLE, list.row(0, R.id.ivSelected).visibility)
        assertEquals(View.VISIBLE, list.row(1, R.id.imgPremium).visibility)

        val preview = list.preview(1)
        // For a locked font the preview hides Apply and offers Unlock and Premium instead.
        assertEquals(View.GONE, preview.findViewById<View>(R.id.btnApplyFont).visibility)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.layoutUnlock).visibility)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.layoutPremium).visibility)
    }

    @Test
    fun withAdRowsEveryFontOfALongerListHasARow() {
        setKeyboard(context, enabled = true, selected = true)
        val activity = launchHome().get()
        // Twenty-three fonts, "font 0" to "font 22", all using the same file.
        val fonts = ArrayList((0 until 23).map { FontModel("font $it", "app_fonts/open_sans.ttf") })
        val adapter = FontsAdapter(activity, SharedPrefs(activity), fonts, object : FontsItemCallback {
            override fun onItemSelected(model: FontModel?, pos: Int) {}
        })
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // View type 0 marks font rows and other types are ad rows mixed in. Each font row is
        // created and bound by hand, without any layout, and its tvFont text is read.
        val shown = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 0 }.map {
            adapter.createViewHolder(parent, 0).also { holder -> adapter.bindViewHolder(holder, it) }
                .itemView.findViewById<TextView>(R.id.tvFont).text.toString()
        }
        // The font rows, in adapter order, show every font name once and in list order, so no font
        // is lost to or replaced by an ad row.
        assertEquals(fonts.map { it.fontText }, shown)
    }
}
