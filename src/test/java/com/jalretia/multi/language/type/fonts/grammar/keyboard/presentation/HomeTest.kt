/*
 * Drives MainActivity through the helpers in HomeScreen.kt: the ten home rows and their screens,
 * back navigation and the exit sheet, drawer actions, the keyboard toggle button, in-app updates,
 * text fitting on a small screen, setup hand-off, and the suggestions database download. Each case
 * launches through launch(), which records its controller so tearDown can close it. Global state
 * changed by one case is reset in tearDown. This covers the default night mode and the running
 * Koin context.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.ImeActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.LocalizationActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.MainActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.PremiumActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs.LatestDialogDownloadSuggestions
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.ExitDialogBottomSheet
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.FontsFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.KeyboardLanguagesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.KeyboardPreferencesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestCorrectionFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestEditingPanelFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestGesturesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestOneHandedFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestSuggestionsFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestVoiceTypingFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.MainFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.ThemesFragment
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The home screen: its rows, back and the exit sheet, the drawer, the suggestions download. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every launched activity is collected here so tearDown can close it.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    /** This keyboard enabled and selected, as ImeManager reads the two settings. */
    @Before
    fun keyboardEnabledAndSelected() = setKeyboard(app, enabled = true, selected = true)

    @After
    fun tearDown() {
        // A live activity left behind would be recreated by a later test's night mode change.
        controllers.forEach { it.close() }
        // The drawer case sets the default night mode to YES, a process-wide value, so it is reset
        // here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Each test gets a new AppController, which starts Koin again.
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Launched this way, the controller is recorded for tearDown.
     */
    private fun launch(): MainActivity = launchHome().also { controllers += it }.get()

    /**
     * tvHeader shows the current screen's title, and the app name on the home list.
     */
    private fun MainActivity.header() = findViewById<TextView>(R.id.tvHeader).text.toString()
    private fun MainActivity.back() {
        // Back goes through the dispatcher, so registered callbacks run, including the one that
        // returns home or shows the exit sheet.
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun homeRowsOpenTheirScreensBackLeadsHomeAndThenToTheExitSheet() {
        val activity = launch()
        assertEquals(10, activity.findViewById<RecyclerView>(R.id.recyclerViewList).adapter!!.itemCount)
        // The list index equals the row position.
        val screens = listOf(
            KeyboardLanguagesFragment::class to "Languages", ThemesFragment::class to "Themes",
            KeyboardPreferencesFragment::class to "Preferences", FontsFragment::class to "Fonts",
            LatestCorrectionFragment::class to "Text Correction", LatestGesturesFragment::class to "Gestures",
            null /* suggestions: prompts first, see below */, LatestOneHandedFragment::class to "One Hand Typing",
            LatestEditingPanelFragment::class to "Editing Panel", LatestVoiceTypingFragment::class to "Voice Typing"
        )
        screens.forEachIndexed { row, screen ->
            if (screen == null) return@forEachIndexed
            activity.tapRow(row)
            assertTrue(screen.first.isInstance(activity.screen()))
            assertEquals(screen.second, activity.header())
            activity.back()
            // Back from any screen restores MainFragment and resets the header to the app name.
            assertTrue(activity.screen() is MainFragment)
            assertEquals(activity.getString(R.string.app_name), activity.header())
            // The home fragment is rebuilt, so the next tap waits for its new list to have an
            // adapter.
            waitFor { activity.findViewById<RecyclerView>(R.id.recyclerViewList)?.adapter != null }
        }

        // Back at home offers the exit sheet, whose buttons unlock after five seconds.
        activity.back()
        // The sheet is found by its tag, "exit_sheet".
        val sheet = activity.supportFragmentManager.findFragmentByTag("exit_sheet") as ExitDialogBottomSheet
        val exit = sheet.dialog!!.findViewById<Button>(R.id.exitButton)
        val cancel = sheet.dialog!!.findViewById<Button>(R.id.cancelButton)
        assertFalse(exit.isEnabled)
        assertFalse(cancel.isEnabled)
        // idleFor advances the paused looper clock by five seconds, so the delayed enable runs
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(exit.isEnabled)
        assertTrue(cancel.isEnabled)
        exit.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerItemsAndThePremiumButtonDoWhatTheySay() {
        val activity = launch()
        // The shadow records every startActivity call. nextStartedActivity returns them in order,
        // and null when none is left.
        val started = shadowOf(activity)
        val menu = activity.findViewById<NavigationView>(R.id.navigationView).menu
        // Triggers a drawer item as a tap would and returns the activity it started, or null.
        fun pick(id: Int): Intent? {
            menu.performIdentifierAction(id, 0)
            idle()
            return started.nextStartedActivity
        }
        // Share and feedback are wrapped in a chooser, and the real intent sits in its
        // EXTRA_INTENT.
        fun Intent.chosen() = getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

        // No privacy options form is required, so its entry is hidden.
        assertFalse(menu.findItem(R.id.privacyFormItem).isVisible)
        val language = pick(R.id.languageItem)!!
        assertEquals(LocalizationActivity::class.java.name, language.component!!.className)
        // The fallback true makes the check fail if the extra is absent, so the drawer must pass
        // fromSplash as false.
        assertFalse(language.getBooleanExtra("fromSplash", true))
        assertEquals(PremiumActivity::class.java.name, pick(R.id.premiumItem)!!.component!!.className)
        activity.findViewById<View>(R.id.btnInApp).performClick()
        assertEquals(PremiumActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // Rate, more apps and privacy open the links held in string resources, set as the intent
        // data.
        assertEquals(Uri.parse(activity.getString(R.string.rate_app)), pick(R.id.rateItem)!!.data)
        assertEquals(Uri.parse(activity.getString(R.string.more_apps_link)), pick(R.id.moreItem)!!.data)
        assertEquals(Uri.parse(activity.getString(R.string.app_privacy_policy)), pick(R.id.privacyItem)!!.data)
        val share = pick(R.id.shareItem)!!.chosen()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(activity.getString(R.string.share_app)))
        val feedback = pick(R.id.feedbackItem)!!.chosen()
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto", feedback.data!!.scheme)
        // No update is offered here, so the update item starts nothing.
        assertNull(pick(R.id.updateItem))

        // From another screen, the home item returns to the list.
        activity.setFragmentWithName(3)
        idle()
        pick(R.id.homeItem)
        assertTrue(activity.screen() is MainFragment)

        // The app theme dialog saves the choice and applies it, light too while the system is light.
        for ((choice, mode) in listOf(1 to AppCompatDelegate.MODE_NIGHT_NO, 2 to AppCompatDelegate.MODE_NIGHT_YES)) {
            pick(R.id.changeTheme)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Selecting the item alone saves nothing. The choice takes effect only on the positive
            // button.
            dialog.listView.performItemClick(null, choice, choice.toLong())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(choice, SharedPrefs(app).getAppTheme())
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun thePremiumButtonIsHiddenForAPremiumUserAndTheKeyboardButtonTogglesOnATapOnly() {
        // Premium is set before launch, so the screen hides the button while it builds.
        SharedPrefs(app).setPremiumUser(true)
        val activity = launch()
        assertFalse(activity.findViewById<View>(R.id.btnInApp).isShown)

        val button = activity.findViewById<View>(R.id.ivKeyboardShowHide)
        val imm = shadowOf(app.getSystemService(InputMethodManager::class.java))
        // Sends down, move by dx and up at one timestamp, so only the distance tells a tap from a
        // drag.
        fun gesture(dx: Float) {
            val t = SystemClock.uptimeMillis()
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100f + dx, 100f, 0))
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100f + dx, 100f, 0))
            idle()
        }
        // The start state is whatever launch left, so each check compares against it rather than a
        // fixed value.
        val shown = imm.isSoftInputVisible
        gesture(6f)
        assertEquals(!shown, imm.isSoftInputVisible)
        // A 60-pixel move counts as a drag, so visibility stays at the value the 6-pixel tap set.
        gesture(60f)
        assertEquals(!shown, imm.isSoftInputVisible)
    }

    @Test
    fun anUpdateAcceptedFromTheDrawerShowsItsProgressThenTheRestartSnackbar() {
        // Play's fake update manager stands in for the Play Store, offering version 2.
        val update = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        // Only create() runs, so the update fields can be swapped before the remaining lifecycle
        // steps use them.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().also { controllers += it }
        val activity = controller.get()
        // Replaces the private update manager, and its cached info task, with the fake's.
        ReflectionHelpers.setField(activity, "appUpdateManager", update)
        ReflectionHelpers.setField(activity, "appUpdateInfoTask", update.appUpdateInfo)
        controller.start().postCreate(null).resume().visible().windowFocusChanged(true)

        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.updateItem, 0)
        idle()
        assertTrue(update.isConfirmationDialogVisible)
        update.userAcceptsUpdate()
        // Starting the download shows the progress bar inside snackLayout.
        update.downloadStarts()
        val snackLayout = activity.findViewById<ViewGroup>(R.id.snackLayout)
        val progress = snackLayout.findViewById<ProgressBar>(R.id.progressBar)
        assertTrue(progress.isShown)
        update.downloadCompletes()
        idle()
        // When the download completes, the progress bar is hidden and a snackbar offers the
        // restart.
        assertFalse(progress.isShown)
        val message = snackLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("An update has just been downloaded.", message.text.toString())
        snackLayout.findViewById<Button>(com.google.android.material.R.id.snackbar_action).performClick()
        // The fake records completeUpdate by showing its install splash, so the action reached
        // completeUpdate.
        assertTrue(update.isInstallSplashScreenVisible)
    }

    /** Each line of the text is laid out whole: none ellipsized or below the view, no word broken. */
    private fun assertWhole(view: TextView) {
        val layout = view.layout
        for (line in 0 until layout.lineCount) {
            // Each line must have no ellipsized characters. The text is passed as the message so a
            // failure names the string.
            assertEquals(view.text.toString(), 0, layout.getEllipsisCount(line))
            // Every line but the last must end in whitespace. A line ending in a letter means a
            // word was split across lines.
            if (line < layout.lineCount - 1) assertTrue(view.text.toString(), view.text[layout.getLineEnd(line) - 1].isWhitespace())
        }
        // The laid-out height must fit inside the view's content area, or the last lines would be
        // clipped.
        assertTrue(view.text.toString(), layout.height <= view.height - view.totalPaddingTop - view.totalPaddingBottom)
    }

    private fun View.textView(text: String): TextView =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .filterIsInstance<TextView>().first { it.text.toString() == text }

    /**
     * NATIVE graphics measures text with real font metrics, so the line breaks and heights checked
     * by assertWhole are real ones.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dialogsSheetAndSwitchTitlesShowTheirWholeTextOnA360dpScreen() {
        val activity = launch()
        activity.downloadDbDialog.show()
        idle()
        assertWhole(activity.downloadDbDialog.findViewById(R.id.tvCoverting))
        activity.downloadDbDialog.dismissIt()
        // The empty callback lets the prompt show without starting anything.
        val prompt = LatestDialogDownloadSuggestions(activity) {}.apply { show() }
        idle()
        assertWhole(prompt.findViewById(R.id.tvHeader))
        assertWhole(prompt.findViewById(R.id.tvPermit))
        prompt.dismiss()

        // Rows 8 and 9 open the editing panel and voice typing screens, whose switch titles are
        // the longest.
        for ((row, title) in listOf(8 to "Editing panel key in the suggestions bar", 9 to "Voice input key in the suggestions bar")) {
            activity.tapRow(row)
            assertWhole(activity.screen()!!.requireView().textView(title))
            activity.back()
            waitFor { activity.findViewById<RecyclerView>(R.id.recyclerViewList)?.adapter != null }
        }

        activity.back()
        val sheet = (activity.supportFragmentManager.findFragmentByTag("exit_sheet") as ExitDialogBottomSheet).dialog!!
        assertWhole(sheet.findViewById(R.id.cancelButton))
        assertWhole(sheet.findViewById(R.id.exitButton))
    }

    @Test
    fun withTheKeyboardNotSelectedHomeHandsOverToKeyboardSetup() {
        // This overrides the selection set in @Before, so the default input method is another
        // keyboard when MainActivity starts.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "other.ime/.Service")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        // Home starts ImeActivity and finishes itself, so the user goes straight to keyboard
        // setup.
        assertEquals(ImeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun suggestionsRowPromptsForTheDatabaseAndADownloadFillsIt() {
        // 5000 bytes whose values wrap every 256 (index 256 becomes 0), so a truncated or
        // reordered file fails the comparison.
        val body = ByteArray(5000) { it.toByte() }
        // Port 0 lets the system pick a free port, which is then read back into the download URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/db") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            Utils.SUGGESTIONS_DB_URL = "http://127.0.0.1:${server.address.port}/db"
            // Storage permissions are granted up front, so the download is not held back by a
            // permission request.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val activity = launch()

            // Without the file the row prompts instead of opening the screen.
            activity.tapRow(6)
            assertTrue(activity.screen() is MainFragment)
            // The latest dialog is the download prompt the row showed instead of opening its
            // screen.
            val prompt = ShadowDialog.getLatestDialog() as AlertDialog
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertTrue(activity.downloadDbDialog.isShowing)
            val progress = activity.downloadDbDialog.findViewById<SeekBar>(R.id.seekBar)
            val percent = activity.downloadDbDialog.findViewById<TextView>(R.id.tvProgress)
            // The progress dialog closes when the download ends, so its closing marks completion.
            waitFor { !activity.downloadDbDialog.isShowing }

            val file = File(Utils.getDbFilePathAndroid11(activity) + activity.getString(R.string.app_db_name))
            assertArrayEquals(body, file.readBytes())
            // The bar and label show the final state of 100 and "100%", so progress reached the
            // full body size.
            assertEquals(100, progress.progress)
            assertEquals("100%", percent.text.toString())
            val prefs = LatestPreferencesHelper.getDefaultInstance(activity)
            assertTrue(prefs.mThemingApp.isDbInstalled)
            // A finished download marks the database installed and turns suggestions on.
            assertTrue(prefs.mSingleSuggestion.isEnabled)

            activity.tapRow(6)
            // With the file now present, the same row opens the suggestions screen directly.
            assertTrue(activity.screen() is LatestSuggestionsFragment)
        } finally {
            // stop(0) closes the server at once. It sits in finally so the port is freed even when
            // an assertion fails.
            server.stop(0)
        }
    }
}
