/*
 * Shows one of ten keyboard settings screens in a single fragment container, picked by the integer
 * "Model" intent extra, and puts that screen's label in the header. Before the activity is
 * created, it loads the app preferences and sets the app-wide night mode from the stored theme
 * setting. A SharedPreferences change listener is registered while the activity is resumed and
 * removed in onPause and onDestroy. Back, from the on-screen arrow or the system, always opens
 * MainActivity and closes this activity.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.BaseActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.ActivityBaseFragmentBinding
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLocaleHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.FontsFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.KeyboardLanguagesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.KeyboardPreferencesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestCorrectionFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestEditingPanelFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestGesturesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestOneHandedFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestSuggestionsFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestVoiceTypingFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.ThemesFragment

class LatestHomeFragmentActivity : BaseActivity<ActivityBaseFragmentBinding>(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    lateinit var latestLocaleHelper: LatestLocaleHelper
    /**
     * Screen index from the "Model" extra; 0, the languages screen, when the extra is absent.
     */
    private var positionReceived = 0
    private lateinit var prefs: LatestPreferencesHelper
    private lateinit var keyboardLanguagesFragment: KeyboardLanguagesFragment
    private lateinit var keyboardPreferencesFragment: KeyboardPreferencesFragment
    private lateinit var themesFragment: ThemesFragment
    private lateinit var fontsFragment: FontsFragment
    private lateinit var latestCorrectionFragment: LatestCorrectionFragment
    private lateinit var latestSuggestionsFragment: LatestSuggestionsFragment
    private lateinit var latestVoiceTypingFragment: LatestVoiceTypingFragment
    private lateinit var latestGesturesFragment: LatestGesturesFragment
    private lateinit var latestOneHandedFragment: LatestOneHandedFragment
    private lateinit var latestEditingPanelFragment: LatestEditingPanelFragment


    /**
     * replace removes whatever fragment the container held, so only one settings screen is shown
     * at a time; commit schedules the change rather than running it at once.
     */
    private fun addFragmentToContainer(fragment: Fragment) {
        this.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * Maps an index to a fragment and writes its label to the shared Utils.FRAGMENT_NAME, e.g. 3
     * gives "Text Correction" and the correction fragment. An index outside 0 to 9 adds nothing
     * and leaves FRAGMENT_NAME at its earlier value, so the header shows that older label.
     */
    private fun setFragmentWithName(position: Int) {
        when (position) {
            0 -> {
                Utils.FRAGMENT_NAME = "Languages"
                addFragmentToContainer(keyboardLanguagesFragment)
            }

            1 -> {
                Utils.FRAGMENT_NAME = "Preferences"
                addFragmentToContainer(keyboardPreferencesFragment)
            }

            2 -> {
                Utils.FRAGMENT_NAME = "Themes"
                addFragmentToContainer(themesFragment)
            }

            3 -> {
                Utils.FRAGMENT_NAME = "Text Correction"
                addFragmentToContainer(latestCorrectionFragment)
            }

            4 -> {
                Utils.FRAGMENT_NAME = "Gestures"
                addFragmentToContainer(latestGesturesFragment)
            }

            5 -> {
                Utils.FRAGMENT_NAME = "Voice Typing"
                addFragmentToContainer(latestVoiceTypingFragment)
            }

            6 -> {
                Utils.FRAGMENT_NAME = "Suggestions"
                addFragmentToContainer(latestSuggestionsFragment)
            }

            7 -> {
                Utils.FRAGMENT_NAME = "One Hand Typing"
                addFragmentToContainer(latestOneHandedFragment)
            }
            8 -> {
                Utils.FRAGMENT_NAME = "Editing Panel"
                addFragmentToContainer(latestEditingPanelFragment)
            }
            9 -> {
                Utils.FRAGMENT_NAME = "Fonts"
                addFragmentToContainer(fontsFragment)
            }
        }
    }

    /**
     * All fragments are created before setFragmentWithName reads them, since reading a lateinit
     * field before it is assigned throws UninitializedPropertyAccessException.
     */
    private fun initViews() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        keyboardLanguagesFragment = KeyboardLanguagesFragment()
        keyboardPreferencesFragment = KeyboardPreferencesFragment()
        themesFragment = ThemesFragment()
        fontsFragment = FontsFragment()
        latestCorrectionFragment = LatestCorrectionFragment()
        latestGesturesFragment = LatestGesturesFragment()
        latestVoiceTypingFragment = LatestVoiceTypingFragment()
        latestSuggestionsFragment = LatestSuggestionsFragment()
        latestOneHandedFragment = LatestOneHandedFragment()
        latestEditingPanelFragment = LatestEditingPanelFragment()
        positionReceived = intent.getIntExtra("Model", 0)
        setFragmentWithName(positionReceived)
        // Must come after setFragmentWithName, because that call is what sets Utils.FRAGMENT_NAME.
        binding.tvHeader.text = Utils.FRAGMENT_NAME
    }

    override fun inflateBinding(): ActivityBaseFragmentBinding {
        return ActivityBaseFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Replaces the default back handling: instead of popping a back stack, it starts MainActivity
     * and finishes, and the ivBack arrow calls this too.
     */
    override fun onBackPressed() {
        val intent = Intent(this@LatestHomeFragmentActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are loaded and synced first because the theme setting read below, and the
        // locale helper, depend on them.
        prefs = LatestPreferencesHelper.getDefaultInstance(this@LatestHomeFragmentActivity)
        prefs.initAppPreferences()
        prefs.sync()
        latestLocaleHelper = LatestLocaleHelper(this@LatestHomeFragmentActivity, prefs)
        // Maps the stored theme string to an AppCompat night mode; any value other than "auto",
        // "dark" or "light" gives MODE_NIGHT_UNSPECIFIED.
        val night: Int = when (prefs.mAppAdvanced.settingsTheme) {
            "auto" -> {
                Log.d("MThemingUpdate:", " auto")
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }

            "dark" -> {
                Log.d("MThemingUpdate:", " Dark")
                AppCompatDelegate.MODE_NIGHT_YES
            }

            "light" -> {
                Log.d("MThemingUpdate:", " Light")
                AppCompatDelegate.MODE_NIGHT_NO
            }

            else -> {
                Log.d("MThemingUpdate:", " else")
                AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
            }
        }
        // The default night mode applies to the whole app, and it is set before super.onCreate so
        // this activity is created with it.
        AppCompatDelegate.setDefaultNightMode(night)

        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        // Unregistered here as well as in onPause, matching the registration made in onResume.
        prefs.shared.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onPause() {
        prefs.shared.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }


    override fun onResume() {
        // The listener is registered only while the activity is in the foreground.
        prefs.shared.registerOnSharedPreferenceChangeListener(this)
        super.onResume()
    }

    /**
     * Preference screen built from an XML resource whose id is passed in its arguments under
     * "PREF_RES_ID"; createFromResource sets those arguments, and without them the id falls back
     * to 0.
     */
    class PrefFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(this.arguments?.getInt("PREF_RES_ID") ?: 0, rootKey)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The list is made non-focusable and its nested scrolling is turned off before the
            // base class finishes setting up the view.
            listView.isFocusable = false
            listView.isNestedScrollingEnabled = false
            super.onViewCreated(view, savedInstanceState)
        }

        companion object {
            fun createFromResource(prefResId: Int): PrefFragment {
                val bundle = Bundle()
                bundle.putInt("PREF_RES_ID", prefResId)
                val fragment = PrefFragment()
                fragment.arguments = bundle
                return fragment
            }
        }
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {

    }


}
