/*
 * Walks the user through turning on the keyboard. The two setup buttons hand off to system
 * screens. On return, the observer started in onStart reports whether this keyboard is enabled and
 * selected. Those reports flow into updateSteps, which stores both flags and sets the buttons'
 * states, and the finish click reads the stored flags.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.enableEdgeToEdgeWithInsets
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.BaseActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.ImeManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.ImeSettingsObserver
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestSliderAdapter
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.ActivityImeBinding

/**
 * Keyboard setup: a tutorial slider and three steps. Choose opens the input-method settings,
 * switch shows the input-method picker, and finish opens MainActivity once this keyboard is both
 * enabled and selected. Each step's button shows done as ImeSettingsObserver reports.
 */
class ImeActivity : BaseActivity<ActivityImeBinding>() {

    /**
     * Exists only between onStart and onStop, so no reports arrive while the activity is hidden.
     */
    private var imeObserver: ImeSettingsObserver? = null
    /**
     * Both start false, so finish does nothing before the first report.
     */
    private var imeEnabled = false
    private var imeSelected = false

    override fun inflateBinding(): ActivityImeBinding {
        return ActivityImeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        enableEdgeToEdgeWithInsets(findViewById(R.id.main))
        initViews()
        setUpClickListeners()
    }

    private fun initViews() {
        // Four tutorial pages, one per drawable of the adapter.
        val sliderAdapter = LatestSliderAdapter(this)
        sliderAdapter.setCount(4)
        binding.imageSlider.setSliderAdapter(sliderAdapter)
    }

    private fun setUpClickListeners() {
        binding.cvChoose.setOnClickListener {
            ImeManager.openEnableScreen(this@ImeActivity)
        }
        binding.cvSwitch.setOnClickListener {
            ImeManager.showImePicker(this@ImeActivity)
        }
        binding.cvFinish.setOnClickListener {
            // The click is handled on cvFinish, while updateSteps disables only tvContinue, so
            // this check is what keeps finish from running early.
            if (imeEnabled && imeSelected) {
                startActivity(Intent(this@ImeActivity, MainActivity::class.java))
                // finish() takes the setup screen off the back stack, so back from MainActivity
                // does not return here.
                finish()
            }
        }
    }

    /**
     * A step is selected (done) once it holds; switch and finish stay disabled until the steps
     * before them are done.
     */
    private fun updateSteps(enabled: Boolean, selected: Boolean) {
        // With enabled true and selected false, choose is ticked, switch becomes usable but
        // unticked, and continue stays disabled.
        imeEnabled = enabled
        imeSelected = selected
        binding.tvChoose.isSelected = enabled
        binding.tvSwitch.isEnabled = enabled
        binding.tvSwitch.isSelected = selected
        binding.tvContinue.isEnabled = enabled && selected
    }

    override fun onStart() {
        super.onStart()
        // Coming back from the settings screen or the picker restarts the observer, which reports
        // the current state at once.
        imeObserver = ImeSettingsObserver(this) { enabled, selected ->
            updateSteps(enabled, selected)
        }
        imeObserver?.start()
    }

    override fun onStop() {
        super.onStop()
        // Dropping the reference makes the next onStart build a fresh observer.
        imeObserver?.stop()
        imeObserver = null
    }
}
