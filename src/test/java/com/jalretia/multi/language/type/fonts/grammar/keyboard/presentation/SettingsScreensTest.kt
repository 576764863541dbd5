/*
 * Drives LatestHomeFragmentActivity under Robolectric, picking the hosted screen with the "Model"
 * extra, and checks each screen's fragment, its header text and what its controls change. Every
 * test goes through open. It builds and sets up the activity, records the controller so tearDown
 * can close it, and drains the main looper so fragment transactions and posted work have run
 * before any assertion. The preference list is a PreferenceFragmentCompat in the hosted fragment's
 * child manager under R.id.placeholder, and firstSetting chooses which of its settings to change.
 * The languages test reads results back through the subtypes DAO and LatestLocaleHelper, and the
 * last test drives the two buttons of the download-suggestions dialog.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.TwoStatePreference
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestSubtypesFillHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.database.LatestRoomDatabase
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLocaleHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.LatestHomeFragmentActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.MainActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs.LatestDialogDownloadSuggestions
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.KeyboardLanguagesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.KeyboardPreferencesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestCorrectionFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestEditingPanelFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestGesturesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestOneHandedFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestSuggestionsFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestVoiceTypingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The settings screens as LatestHomeFragmentActivity hosts them, and the download prompt. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * The Robolectric application, used to build intents and to open the default SharedPreferences
     * the screens write to.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every activity that open started during the current test, so that tearDown can close all of
     * them.
     */
    private val controllers = mutableListOf<ActivityController<LatestHomeFragmentActivity>>()

    @After
    fun tearDown() {
        // A live activity left behind would be recreated by a later test's night mode change.
        controllers.forEach { it.close() }
        // Each test gets a new AppController, which starts Koin again.
        stopKoin()
    }

    /**
     * The main looper is paused under Robolectric, so commits and posts made by setup or a click
     * stay queued until this runs them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * model picks the hosted screen: 0 gives KeyboardLanguagesFragment, and 1 and 3 to 8 give the
     * preference screens mapped in the first test. setup() takes the activity through create,
     * start, resume and visible before the looper is drained.
     */
    private fun open(model: Int): LatestHomeFragmentActivity {
        val intent = Intent(app, LatestHomeFragmentActivity::class.java).putExtra("Model", model)
        val controller = Robolectric.buildActivity(LatestHomeFragmentActivity::class.java, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /**
     * The fragment now shown in R.id.fragmentContainer, or null when the container holds none.
     */
    private fun Activity.screen(): Fragment? =
        (this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Depth-first walk in display order that goes down into nested groups such as categories and
     * returns the first TwoStatePreference or ListPreference. Plain Preference rows are passed
     * over because a click on them stores nothing to check. Returns null when neither the group
     * nor any subgroup holds such a setting.
     */
    private fun PreferenceGroup.firstSetting(): Preference? {
        for (i in 0 until preferenceCount) {
            val preference = getPreference(i)
            if (preference is TwoStatePreference || preference is ListPreference) return preference
            if (preference is PreferenceGroup) preference.firstSetting()?.let { return it }
        }
        return null
    }

    @Test
    fun eachPreferenceScreenOpensFromItsModelAndStoresAChange() {
        // The file where a click on a preference is expected to be written, under that
        // preference's key.
        val shared = PreferenceManager.getDefaultSharedPreferences(app)
        // Maps each model number to its expected fragment class and header text; model 2 is not
        // among them and is not checked.
        val screens = mapOf(
            1 to (KeyboardPreferencesFragment::class to "Preferences"),
            3 to (LatestCorrectionFragment::class to "Text Correction"),
            4 to (LatestGesturesFragment::class to "Gestures"),
            5 to (LatestVoiceTypingFragment::class to "Voice Typing"),
            6 to (LatestSuggestionsFragment::class to "Suggestions"),
            7 to (LatestOneHandedFragment::class to "One Hand Typing"),
            8 to (LatestEditingPanelFragment::class to "Editing Panel"),
        )
        // Each pass opens a new activity, so no screen inherits fragment state from the one
        // before; tearDown closes them all at the end.
        for ((model, expected) in screens) {
            val activity = open(model)
            val screen = activity.screen()!!
            assertTrue(expected.first.isInstance(screen))
            assertEquals(expected.second, activity.findViewById<TextView>(R.id.tvHeader).text.toString())

            // The preference list lives in a child fragment of the hosted screen, not in the
            // activity's own fragment manager.
            val prefs = screen.childFragmentManager.findFragmentById(R.id.placeholder) as PreferenceFragmentCompat
            // The !! fails the test when a screen has neither a toggle nor a list setting.
            val setting = prefs.preferenceScreen.firstSetting()!!
            if (setting is TwoStatePreference) {
                val before = setting.isChecked
                setting.performClick()
                // The value is read with before as the fallback, so a click that stored nothing
                // makes the check compare before with !before and fail.
                assertEquals(!before, shared.getBoolean(setting.key, before))
            } else if (setting is ListPreference) {
                // The list's dialog: a tap on another entry stores its value.
                val before = setting.value
                setting.performClick()
                idle()
                // PreferenceFragmentCompat shows a list's dialog under this tag in its parent
                // fragment manager; the idle() above lets that show go through.
                val dialog = prefs.parentFragmentManager
                    .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")!!
                    .let { (it as androidx.fragment.app.DialogFragment).dialog as AlertDialog }
                // Index of the first entry whose value differs from the current one; with entry
                // values "a", "b", "c" and current "a" it is 1.
                val other = setting.entryValues.indexOfFirst { it.toString() != before }
                // Calls the list's item click listener as a tap would, with no row view; the
                // listener stores the chosen value and dismisses the dialog.
                dialog.listView.performItemClick(null, other, other.toLong())
                idle()
                // The stored string must be exactly the chosen entry's value, and the next line
                // checks that it really changed.
                assertEquals(setting.entryValues[other].toString(), shared.getString(setting.key, null))
                assertNotEquals(before, shared.getString(setting.key, null))
            }
        }
    }

    @Test
    fun categoryHeadersTakeTheirColoursFromTheBodyTextAppearances() {
        // Model 1 opens KeyboardPreferencesFragment; row 0 of its list is expected to be a
        // category header.
        val prefs = open(1).screen()!!.childFragmentManager.findFragmentById(R.id.placeholder) as PreferenceFragmentCompat
        val header = prefs.listView.findViewHolderForAdapterPosition(0)!!.itemView
        // Resolves a theme attribute to the text appearance style it points to, applies that style
        // to a throwaway TextView and reads the resulting text colour, which is the colour the
        // theme gives that appearance.
        fun colourOf(appearance: Int) = TypedValue().let {
            prefs.requireContext().theme.resolveAttribute(appearance, it, true)
            TextView(prefs.requireContext()).apply { setTextAppearance(it.resourceId) }.currentTextColor
        }
        // The title must match Body1 and, on the next line, the summary must match Body2.
        assertEquals(colourOf(R.attr.textAppearanceBody1), header.findViewById<TextView>(android.R.id.title).currentTextColor)
        assertEquals(colourOf(R.attr.textAppearanceBody2), header.findViewById<TextView>(android.R.id.summary).currentTextColor)
    }

    @Test
    fun backFromAHostedScreenGoesToMain() {
        // Model 0 hosts the languages screen.
        val activity = open(0)
        assertTrue(activity.screen() is KeyboardLanguagesFragment)
        assertEquals("Languages", activity.findViewById<TextView>(R.id.tvHeader).text.toString())
        // The header's back arrow.
        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        // nextStartedActivity returns the first activity started; going back opens MainActivity
        // and finishes this one rather than popping a fragment.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun languagesScreenAddsActivatesAndRemovesALanguage() {
        val activity = open(0)
        val list = activity.findViewById<RecyclerView>(R.id.languagesListView)
        // The positions tapped below index into this list, so the adapter must show exactly these
        // subtypes and in this order.
        val languages = LatestSubtypesFillHelper.getAvailableSubtypesList()
        assertEquals(languages.size, list.adapter!!.itemCount)
        // Each row has its own id, so no two rows are added or removed together.
        assertEquals(languages.size, languages.map { it.id }.toSet().size)
        // Reads the active subtype from the default LatestPreferencesHelper, the same place the
        // screen writes it.
        val localeHelper = LatestLocaleHelper(activity, LatestPreferencesHelper.getDefaultInstance(activity))
        // The subtypes table, which holds one row for each language the user has added.
        val dao = LatestRoomDatabase.getInstance(activity).subtypesDao()

        // A holder exists only for a laid-out row, so positions 0 and 3 must both be on screen.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        // One click followed by idle(), so that the database write and adapter refresh the click
        // posts are done before the next check.
        fun tap(position: Int) {
            row(position).performClick()
            idle()
        }
        fun checked(position: Int) = row(position).findViewById<CheckBox>(R.id.checkBox).isChecked

        // Two taps add two languages; the last added is the active one.
        tap(0)
        // After taps on rows 0 and 3 the table holds exactly those two ids, and row 3, tapped
        // last, is the active subtype.
        tap(3)
        assertEquals(setOf(languages[0].id, languages[3].id), dao.allSubtypes.map { it.id }.toSet())
        assertEquals(languages[3], localeHelper.activeSubtype)
        assertTrue(checked(0))
        assertTrue(checked(3))

        // Removing the active one hands the active place to the other; removing that leaves none.
        tap(3)
        // A second tap on a checked row removes it, and the remaining language, row 0, becomes
        // active.
        assertFalse(checked(3))
        assertEquals(languages[0], localeHelper.activeSubtype)
        tap(0)
        // With the last language removed the table is empty and there is no active subtype.
        assertTrue(dao.allSubtypes.isEmpty())
        assertNull(localeHelper.activeSubtype)
    }

    @Test
    fun downloadPromptReachesItsCallbackOnlyThroughPermit() {
        // The dialog needs a live activity as its context before it can show.
        val activity = open(0)
        // Counts how often the callback ran across both dialogs below.
        var started = 0
        val later = LatestDialogDownloadSuggestions(activity) { started++ }
        later.show()
        // Later closes the dialog without running the callback.
        later.findViewById<android.view.View>(R.id.cvLater).performClick()
        assertFalse(later.isShowing)

        val permit = LatestDialogDownloadSuggestions(activity) { started++ }
        permit.show()
        permit.findViewById<android.view.View>(R.id.cvPermit).performClick()
        assertFalse(permit.isShowing)
        // A count of exactly 1 shows that only Permit ran the callback.
        assertEquals(1, started)
    }
}
