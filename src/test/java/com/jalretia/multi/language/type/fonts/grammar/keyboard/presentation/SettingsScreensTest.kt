package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation

import android.app.Application
import android.os.Looper
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestSubtypesFillHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.database.LatestRoomDatabase
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLocaleHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs.LatestDialogDownloadSuggestions
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.KeyboardLanguagesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The keyboard languages screen and the suggestions download prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun languagesScreenAddsActivatesAndRemovesALanguage() {
        activity.setTheme(R.style.AppSettingsTheme)
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, KeyboardLanguagesFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.languagesListView)
        val languages = LatestSubtypesFillHelper.getAvailableSubtypesList()
        assertEquals(languages.size, list.adapter!!.itemCount)
        val localeHelper = LatestLocaleHelper(activity, LatestPreferencesHelper.getDefaultInstance(activity))
        val dao = LatestRoomDatabase.getInstance(activity).subtypesDao()

        fun tap(position: Int) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun checked(position: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.checkBox).isChecked

        // Two taps add two languages; the last added is the active one.
        tap(0)
        tap(3)
        assertEquals(setOf(languages[0].id, languages[3].id), dao.allSubtypes.map { it.id }.toSet())
        assertEquals(languages[3], localeHelper.activeSubtype)
        assertTrue(checked(0))
        assertTrue(checked(3))

        // Removing the active one hands the active place to the other; removing that leaves none.
        tap(3)
        assertFalse(checked(3))
        assertEquals(languages[0], localeHelper.activeSubtype)
        tap(0)
        assertTrue(dao.allSubtypes.isEmpty())
        assertNull(localeHelper.activeSubtype)
    }

    @Test
    fun downloadPromptReachesItsCallbackOnlyThroughPermit() {
        activity.setTheme(R.style.AppSettingsTheme)
        var started = 0
        val later = LatestDialogDownloadSuggestions(activity) { started++ }
        later.show()
        later.findViewById<android.view.View>(R.id.cvLater).performClick()
        assertFalse(later.isShowing)

        val permit = LatestDialogDownloadSuggestions(activity) { started++ }
        permit.show()
        permit.findViewById<android.view.View>(R.id.cvPermit).performClick()
        assertFalse(permit.isShowing)
        assertEquals(1, started)
    }
}
