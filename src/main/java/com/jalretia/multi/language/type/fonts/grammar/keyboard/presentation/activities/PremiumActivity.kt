/*
 * Shows the subscription paywall, lets the user choose a yearly or monthly plan and passes the
 * purchase to BillingManager. The plan cards, the continue button, the terms link and the back
 * button all go through one onClick. The cancel-subscription link and the system back callback are
 * set up separately in setUpClickListeners. The isYearly flag is the only state shared between the
 * plan cards and the continue button. Leaving the screen always finishes it; when it was opened
 * with the "ishome" extra, it first routes to MainActivity or ImeActivity depending on the
 * keyboard's enabled and selected state.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.callEvent
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.BaseActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.ImeManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.BillingManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.ActivityPremiumBinding

class PremiumActivity : BaseActivity<ActivityPremiumBinding>(), View.OnClickListener {
    private lateinit var billingManager: BillingManager
    /**
     * Filled from the "ishome" extra in initViews. When true, back navigation forwards the user to
     * the next screen instead of only closing this one.
     */
    var fromSplash = false
    var eventActionName = "premium"
    /**
     * Starts true, so pressing continue without touching a plan card buys the yearly plan. Only
     * the two plan-card clicks change it.
     */
    private var isYearly = true

    override fun inflateBinding(): ActivityPremiumBinding {
        return ActivityPremiumBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initViews()
        setUpClickListeners()
    }

    private fun initViews() {
        fromSplash = intent.getBooleanExtra("ishome", false)
        if (fromSplash) {
            // The launch event is logged only when the screen was opened with the "ishome" extra.
            callEvent(this, eventActionName, "launch")
        }
        // Must be assigned before any click can reach onClick, because onClick dereferences this
        // lateinit field.
        billingManager = BillingManager(this@PremiumActivity)
        // Both price labels show values read from sharedPrefs.
        binding.priceOneMonth.text = sharedPrefs.monthlyPrice
        binding.tvYearlyPrice.text = sharedPrefs.yearlyPrice
        binding.tvTermsLink.setOnClickListener(this)
        binding.btnBackPressed.setOnClickListener(this)
        binding.monthlyPlan.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        binding.yearlyPlan.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBackPressed -> {
                // Going through onBackPressedDispatcher runs the callback added in
                // setUpClickListeners, so the on-screen button and system back take the same
                // navigation path.
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.btnContinue -> {
                callEvent(this, eventActionName, "continue_clicked")
                // For example, tapping the monthly card sets isYearly to false, so continue calls
                // purchaseMonthly; tapping the yearly card afterwards switches it back to
                // purchaseYearly.
                if (isYearly) {
                    billingManager.purchaseYearly(this)
                } else {
                    billingManager.purchaseMonthly(this)
                }
            }

            R.id.monthlyPlan -> {
                callEvent(this, eventActionName, "monthly_clicked")
                isYearly = false
                // Backgrounds are swapped in pairs so exactly one card looks selected, matching
                // isYearly.
                binding.monthlyPlan.setBackgroundResource(R.drawable.bg_plan_selected)
                binding.yearlyPlan.setBackgroundResource(R.drawable.bg_plan_unselected)
            }

            R.id.yearlyPlan -> {
                callEvent(this, eventActionName, "yearly_clicked")
                isYearly = true
                binding.yearlyPlan.setBackgroundResource(R.drawable.bg_plan_selected)
                binding.monthlyPlan.setBackgroundResource(R.drawable.bg_plan_unselected)
            }

            R.id.tvTermsLink -> {
                callEvent(this, eventActionName, "terms_clicked")
                Utils.goToSubTermsConditions(this)
            }

        }
    }


    /**
     * Reached only from the back callback. Without the "ishome" extra, it just finishes and
     * returns to the previous activity in the task.
     */
    private fun navigateUserToNextActivity() {
        if (fromSplash) {
            callEvent(this, eventActionName, "continue")
            val imeEnabled = ImeManager.isImeEnabled(this@PremiumActivity)
            val imeSelected = ImeManager.isImeSelected(this@PremiumActivity)
            if (imeEnabled && imeSelected) {
                startActivity(Intent(this@PremiumActivity, MainActivity::class.java))
            } else {
                startActivity(Intent(this@PremiumActivity, ImeActivity::class.java))
            }
        }
        finish()
    }

    private fun setUpClickListeners() {
        binding.tvCancelSub.setOnClickListener {
            callEvent(this, eventActionName, "cancel_subscription_clicked")
            navigateToPlayStore()
        }
        // This callback replaces the default back handling, so back always goes through
        // navigateUserToNextActivity.
        onBackPressedDispatcher.addCallback(this@PremiumActivity) {
            navigateUserToNextActivity()
        }
    }


    private fun navigateToPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            "https://play.google.com/store/account/subscriptions?sku=<SUBSCRIPTION_ID>&package=$packageName".toUri()
        // Pinning the intent to the Play Store package keeps the link out of a browser. If that
        // app is absent, startActivity throws and the toast is shown instead.
        intent.setPackage("com.android.vending")

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "Google Play Store not found on your device",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
