/*
 * Lists the app's interface languages and saves the one the user taps as the localization code.
 * When opened with the "fromSplash" flag, it logs launch and continue events, marks the user as no
 * longer new, and sends them to the premium screen, the main screen or the keyboard setup screen.
 * Otherwise picking a language or going back simply closes it.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.callEvent
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.BaseActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.ImeManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LocalizationModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.ActivityLocalizationBinding
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters.LocalizationAdapter

class LocalizationActivity: BaseActivity<ActivityLocalizationBinding>() {

    private var languagesList: ArrayList<LocalizationModel> = ArrayList()
    var fromSplash: Boolean = false
    var eventActionName="localization"

    private fun initViews() {
        // Get the boolean flag value
        fromSplash = intent.getBooleanExtra("fromSplash", false)
        // The launch event is sent only on the first-run path from the splash screen.
        if (fromSplash) {
            callEvent(activity = this@LocalizationActivity, eventActionName, "launch")
        }
        // A span count of 1 lays the grid out as a single column.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
        languagesList = Utils.getLocalizationLanguagesList(this)
        val localizationAdapter = LocalizationAdapter(languagesList)
        binding.recyclerView.adapter = localizationAdapter
        // The code is saved before navigating so the next screen reads the new language.
        localizationAdapter.onLanguageSelected = { languageCode ->
            sharedPrefs.setLocalizationLanguageCode(languageCode)
            navigateUserToNextActivity()
        }
    }

    /**
     * On the splash path, the premium screen comes first if the config flag is on and the user is
     * not premium; otherwise MainActivity opens if the keyboard is both enabled and selected, else
     * ImeActivity. E.g. flag on, non-premium user gives PremiumActivity with "ishome" true.
     */
    private fun navigateUserToNextActivity() {
        if (fromSplash) {
            sharedPrefs.setNewUser(false)
            callEvent(activity = this@LocalizationActivity, eventActionName, "continue")
            if (AppConfig.showPremiumInStart && !sharedPrefs.isPremiumUser) {
                val intent = Intent(this@LocalizationActivity, PremiumActivity::class.java)
                intent.putExtra("ishome", true)
                startActivity(intent)
            } else {
                if (ImeManager.isImeEnabled(this) &&
                    ImeManager.isImeSelected(this)
                ) {
                    startActivity(Intent(this@LocalizationActivity, MainActivity::class.java))
                } else {
                    startActivity(Intent(this@LocalizationActivity, ImeActivity::class.java))
                }
            }
            finish()

        } else {
            finish()
        }
    }

    private fun setUpClickListeners() {
        // Goes through the dispatcher so the on-screen button reaches the same callback as system
        // back.
        binding.btnBackPressed.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Overrides default back, so leaving from the splash path still routes the user onward.
        onBackPressedDispatcher.addCallback(this) {
            navigateUserToNextActivity()
        }
    }

    override fun inflateBinding(): ActivityLocalizationBinding {
        return ActivityLocalizationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // With edge-to-edge on, the root view is padded by the system bar insets so its content is
        // not drawn under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initViews()
        setUpClickListeners()
    }
}
