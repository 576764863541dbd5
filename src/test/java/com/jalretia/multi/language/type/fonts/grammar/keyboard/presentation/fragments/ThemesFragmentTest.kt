/*
 * Opens the Themes screen from the home screen and checks colour, gradient, default and gallery
 * themes. It checks what the preview dialog offers premium and free users, what applying writes to
 * the keyboard's default SharedPreferences and to SharedPrefs, and where selection marks appear.
 * openThemes waits until the fragment's spinner is hidden and its coroutine jobs are done, because
 * the grids are filled by work the fragment launches off the main thread. The gallery test carries
 * the picker and crop results back by hand and checks both the Room rows and the image files.
 * Native graphics mode lets bitmaps be created, compressed and decoded for real.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.database.LatestRoomDatabase
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.ImageCropActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.MainActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.PremiumActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.launchHome
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.screen
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.setKeyboard
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.tapRow
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.waitFor
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The Themes screen as the home row opens it: preview, apply, unlock rules, gallery themes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemesFragmentTest {

    private val context = RuntimeEnvironment.getApplication()

    /** AppController starts Koin for each test's application. */
    @After
    fun stopKoinOfApp() = stopKoin()

    /**
     * A getter, so each read opens the default preferences again; the keyboard's theme__ keys are
     * stored here.
     */
    private val keyboardPrefs get() = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Room DAO for the user's picture themes, read directly to check what the screen saved or
     * deleted.
     */
    private val galleryDao get() = LatestRoomDatabase.getInstance(context).galleryThemesDao()

    /**
     * Both are set by showThemes or openThemes, which every test calls before using them.
     */
    private lateinit var host: MainActivity
    private lateinit var fragment: ThemesFragment

    /** The home screen of a user whose keyboard is set up, with Themes open. */
    private fun showThemes() {
        setKeyboard(context, enabled = true, selected = true)
        host = launchHome().get()
        openThemes()
    }

    /** Taps the Themes row of the home screen and waits for its grids and its preview keyboard. */
    private fun openThemes() {
        // The home list must have its adapter before its Themes row can be tapped.
        waitFor { host.findViewById<RecyclerView>(R.id.recyclerViewList)?.adapter != null }
        host.tapRow(1)
        fragment = host.screen() as ThemesFragment
        val progress = fragment.requireView().findViewById<View>(R.id.progressBar)
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds of real time, for the
        // background loading to finish. Loading counts as done only when the spinner is gone and
        // no child job of the fragment's coroutine context is still active, and the test fails if
        // that never happens.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (progress.visibility == View.GONE && fragment.coroutineContext[Job]!!.children.none { it.isActive }) return
            Thread.sleep(10)
        }
        fail("themes not loaded")
    }

    /**
     * A width of exactly 1080 and an unlimited height, so that every cell is laid out and has a
     * holder, not only those within a screen's height.
     */
    private fun grid(id: Int): RecyclerView = fragment.requireView().findViewById<RecyclerView>(id).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * The cell's item view, or the view with viewId inside it when one is given.
     */
    private fun cell(gridId: Int, position: Int, viewId: Int? = null): View {
        val item = grid(gridId).findViewHolderForAdapterPosition(position)!!.itemView
        return viewId?.let { item.findViewById(it) } ?: item
    }

    /** Taps a cell and returns the preview dialog it opens. */
    private fun preview(gridId: Int, position: Int): Dialog {
        // idle() lets the work the click posts run, including showing the dialog.
        cell(gridId, position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Advances the paused looper clock, so delayed posts whose time has come also run.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun premiumUserAppliesColourThemeFromPreview() {
        SharedPrefs(context).setPremiumUser(true)
        showThemes()
        // Theme 3: background #E9EDF0, text #000000, keys #FFFFFF, enter and shift #cfd8dc.
        val preview = preview(R.id.recyclerViewColors, 0)
        // A premium user's preview has no Unlock section.
        assertEquals(View.GONE, preview.findViewById<View>(R.id.layoutUnlock).visibility)
        preview.findViewById<View>(R.id.btnApplyTheme).performClick()
        // The 100 ms let the apply work the button posts run.
        idleFor(100)

        assertFalse(preview.isShowing)
        // The app stores theme id 3 both as the current theme and in its per-theme flag keyed
        // "theme_id:3".
        assertEquals(3, SharedPrefs(context).keyboardTheme)
        assertTrue(SharedPrefs(context).getKeyboardTheme("theme_id:3"))
        // A colour theme sets the media type to 1; gradients give 2 and gallery pictures 3 in the
        // tests below.
        assertEquals(1, keyboardPrefs.getInt("theme__media_theme", 0))
        assertEquals(Color.parseColor("#E9EDF0"), keyboardPrefs.getInt("theme__keyboard_bg_color", 0))
        assertEquals(Color.parseColor("#FFFFFF"), keyboardPrefs.getInt("theme__key_bg_color", 0))
        assertEquals(Color.parseColor("#000000"), keyboardPrefs.getInt("theme__key_fg_color", 0))
        assertEquals(Color.parseColor("#cfd8dc"), keyboardPrefs.getInt("theme__key_enter_bg_color", 0))
        assertEquals(Color.parseColor("#cfd8dc"), keyboardPrefs.getInt("theme__key_shift_bg_color", 0))
        // After the dialog closes, the applied cell shows the selected mark.
        assertEquals(View.VISIBLE, cell(R.id.recyclerViewColors, 0, R.id.ivSelected).visibility)
    }

    @Test
    fun gradientClosedWithoutApplyLeavesTheBackgroundAndApplyingItSetsIt() {
        SharedPrefs(context).setPremiumUser(true)
        showThemes()
        // A colour theme is applied first so that the media type starts at 1.
        preview(R.id.recyclerViewColors, 0).findViewById<View>(R.id.btnApplyTheme).performClick()
        // Dismiss closes the gradient preview without applying, so the media type stays 1.
        preview(R.id.recyclerViewGradients, 0).findViewById<View>(R.id.btnDismiss).performClick()
        idleFor(100)
        assertEquals(1, keyboardPrefs.getInt("theme__media_theme", 0))

        // Apply from the same gradient preview switches the media type to 2.
        preview(R.id.recyclerViewGradients, 0).findViewById<View>(R.id.btnApplyTheme).performClick()
        idleFor(100)
        assertEquals(2, keyboardPrefs.getInt("theme__media_theme", 0))

        // The seventh light gradient is marked alone: no dark gradient shares its number.
        preview(R.id.recyclerViewGradients, 6).findViewById<View>(R.id.btnApplyTheme).performClick()
        idleFor(100)
        assertEquals(View.VISIBLE, cell(R.id.recyclerViewGradients, 6, R.id.ivSelected).visibility)
        assertEquals(View.GONE, cell(R.id.recyclerViewDarkGradients, 8, R.id.ivSelected).visibility)
    }

    @Test
    fun defaultThemeAppliesDayOrNightAssetBySystemNightBit() {
        // Each pass adds a night-mode qualifier and opens a new home screen and Themes, so the
        // default theme is applied under that mode.
        for ((qualifier, background) in listOf("notnight" to "#E6E6E6", "night" to "#1B1B1D")) {
            // The leading "+" adds to the current qualifiers instead of replacing them; activities
            // built afterwards see that mode.
            RuntimeEnvironment.setQualifiers("+$qualifier")
            showThemes()
            preview(R.id.recyclerViewDefault, 0).findViewById<View>(R.id.btnApplyTheme).performClick()
            // A free user's first apply waits for the interstitial, which has no fill, then 1 s.
            idleFor(1100)
            // Either way the stored theme id is 48; only the background colour follows the night
            // mode.
            assertEquals(48, SharedPrefs(context).keyboardTheme)
            assertEquals(Color.parseColor(background), keyboardPrefs.getInt("theme__keyboard_bg_color", 0))
        }
    }

    @Test
    fun freeUsersLockedThemeOffersUnlockAndPremiumNotApply() {
        // Without setPremiumUser the user is free, and cell 0 of the colour grid carries the
        // premium lock.
        showThemes()
        assertEquals(View.VISIBLE, cell(R.id.recyclerViewColors, 0, R.id.imgPremium).visibility)
        val preview = preview(R.id.recyclerViewColors, 0)
        assertEquals(View.GONE, preview.findViewById<View>(R.id.btnApplyTheme).visibility)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.layoutUnlock).visibility)

        // The rewarded ad has no fill, so the theme stays locked.
        preview.findViewById<View>(R.id.layoutUnlock).performClick()
        idleFor(100)
        // Theme 3, the one in cell 0, stays locked, and Apply stays hidden.
        assertFalse(SharedPrefs(context).isThemeUnlocked(3))
        assertEquals(View.GONE, preview.findViewById<View>(R.id.btnApplyTheme).visibility)

        preview.findViewById<View>(R.id.layoutPremium).performClick()
        // Premium in the preview starts PremiumActivity from the home activity.
        assertEquals(PremiumActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun croppedPictureBecomesGalleryThemeThatIsAppliedAndDeleted() {
        // A 400 by 300 red PNG in the cache directory stands in for the image the user picks;
        // native graphics make compress write real bytes.
        val picture = File(context.cacheDir, "picked.png")
        picture.outputStream().use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        showThemes()
        // The add cell works on a second visit too.
        host.onBackPressedDispatcher.onBackPressed()
        openThemes()
        // Cell 0 of the gallery grid is the add cell; it starts an image picker for a result.
        cell(R.id.recyclerViewGalleryThemes, 0).performClick()
        val pick = shadowOf(host).nextStartedActivityForResult
        // Delivers the picker's result for that exact request, carrying the picture's file Uri.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // Having the picture, the screen next starts ImageCropActivity for a result.
        val cropRequest = shadowOf(host).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, cropRequest.intent.component!!.className)
        // Robolectric does not launch started activities, so the crop screen is built from the
        // request's Intent.
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropRequest.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        crop.findViewById<View>(R.id.cvDone).performClick()
        assertTrue(crop.isFinishing)
        // Hands the crop screen's result code and Intent back to the home activity as the answer
        // to the crop request.
        shadowOf(host).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // single() fails unless exactly one gallery row was saved, and the image path it stores
        // must exist on disk.
        val saved = galleryDao.allGalleryThemes.single()
        assertTrue(File(saved.itemBgImage).exists())
        // The grid now holds the add cell plus the new theme, which is marked selected and
        // applied: media type 3 with the saved path as the keyboard background photo.
        assertEquals(2, grid(R.id.recyclerViewGalleryThemes).adapter!!.itemCount)
        assertEquals(View.VISIBLE, cell(R.id.recyclerViewGalleryThemes, 1, R.id.ivSelected).visibility)
        assertEquals(3, keyboardPrefs.getInt("theme__media_theme", 0))
        assertEquals(saved.itemBgImage, keyboardPrefs.getString("theme__keyboard_bg_photo", null))

        // The delete icon asks for confirmation; its positive button deletes the row, and idle()
        // lets that work finish.
        cell(R.id.recyclerViewGalleryThemes, 1, R.id.delIcon).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(galleryDao.allGalleryThemes.isEmpty())
        // Deleting also removes the image file and leaves only the add cell.
        assertFalse(File(saved.itemBgImage).exists())
        assertEquals(1, grid(R.id.recyclerViewGalleryThemes).adapter!!.itemCount)
    }

    @Test
    fun galleryThemeWhoseImageIsGoneIsDropped() {
        // A gallery row, id 7, whose image path points to no file.
        galleryDao.insertSingleGalleryTheme(
            LatestGalleryThemeModel(7, "/gone/theme.png", "#ffffff", "#ffffff", "Gallery", "#30ffffff", "#50ffffff")
        )
        showThemes()
        // Tapping the broken theme deletes its row and drops its cell instead of applying it, so
        // no photo path is stored for the keyboard background.
        cell(R.id.recyclerViewGalleryThemes, 1).performClick()
        assertTrue(galleryDao.allGalleryThemes.isEmpty())
        assertEquals(1, grid(R.id.recyclerViewGalleryThemes).adapter!!.itemCount)
        assertEquals("", keyboardPrefs.getString("theme__keyboard_bg_photo", ""))
    }
}
