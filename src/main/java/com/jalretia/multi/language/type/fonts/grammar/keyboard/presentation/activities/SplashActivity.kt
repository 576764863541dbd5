/*
 * Entry screen that decides where the user goes next and, for free users, sets up remote config,
 * consent and ads before leaving. Premium users skip all of that and go straight to MainActivity
 * or ImeActivity. For other users the chain runs in this order: remote config fetch, then the
 * consent flow, then MobileAds initialisation and an optional splash ad, then
 * navigateUserToNextActivity. The ad can finish loading while the activity is paused, so
 * isActivityPaused and isReadyToGo hold the ad and the navigation back until onResume.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.gameanalytics.sdk.GameAnalytics
import com.google.android.gms.ads.MobileAds
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.applySavedLocale
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.callEvent
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.checkInternetConnection
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.ImeManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.AdsManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.ConsentManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.RemoteConfigurations
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.ActivitySplashBinding
import org.koin.android.ext.android.inject

class SplashActivity : AppCompatActivity() {

    /**
     * True between onPause and the next onResume. The splash-ad callback reads it to decide
     * whether to proceed now or wait.
     */
    private var isActivityPaused: Boolean = false
    private var binding: ActivitySplashBinding? = null

    val sharedPrefs: SharedPrefs by inject()

    val eventActionName = "splash"

    /**
     * Set when the ad callback fires while the activity is paused, so onResume knows to continue
     * from there.
     */
    private var isReadyToGo = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and before inflation, so the chosen theme is in place when
        // the layout is built.
        Utils.applyAppTheme(sharedPrefs.appTheme)
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initViews()
        launchApp()
    }

    override fun attachBaseContext(newBase: Context?) {
        // attachBaseContext runs before onCreate, so the saved locale applies to every resource
        // lookup. The lazy Koin inject of sharedPrefs is resolved here on first access.
        super.attachBaseContext(newBase?.applySavedLocale(sharedPrefs))
    }

    private fun initViews() {
        callEvent(this, eventActionName, "launch")
        if (sharedPrefs.isNewUser) {
            callEvent(this, eventActionName, "new_user")
        } else {
            callEvent(this, eventActionName, "returning_user")
        }
        // Started for every user, premium or free, because initViews runs before launchApp
        // branches.
        GameAnalytics.initialize(
            this,
            getString(R.string.game_key),
            getString(R.string.secret_key)
        )
        // Back presses are swallowed while the splash screen is shown
        onBackPressedDispatcher.addCallback(this) {}
    }

    private fun initializeMobileAdsSdk() {
        // The initialisation status is ignored. The splash ad load starts right away without
        // waiting for this callback.
        MobileAds.initialize(this@SplashActivity) { initializationStatus -> }
        if (AppConfig.showSplashAd) {
            binding!!.tvLoading.text = getString(R.string.loading_ad_please_wait)
            // The ad is only shown if AdsManager.mInterstitialAd is set by the time
            // showAdOrProceed runs. If the activity is paused at that moment, the work is
            // postponed to onResume.
            AdsManager.loadSplashAd(this@SplashActivity) {
                if (!isActivityPaused) {
                    showAdOrProceed()
                } else {
                    isReadyToGo = true
                }
            }

        } else {
            navigateUserToNextActivity()
        }
    }

    private fun launchApp() {
        // Premium users return before the connection check, remote config, consent and ads, so
        // none of those run for them.
        if (sharedPrefs.isPremiumUser) {
            callEvent(this, eventActionName, "premium_user")
            val imeEnabled = ImeManager.isImeEnabled(this@SplashActivity)
            val imeSelected = ImeManager.isImeSelected(this@SplashActivity)
            if (imeEnabled && imeSelected) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            } else {
                startActivity(Intent(this@SplashActivity, ImeActivity::class.java))
            }
            finish()
            return
        }
        checkInternetConnection(this)
        callEvent(this, eventActionName, "free_user")
        RemoteConfigurations.fetchAndApplyRemoteConfig {
            callEvent(this, eventActionName, "remote_config_fetched")
            val consentManager = ConsentManager(this@SplashActivity)
            // The callback is registered before consentConfiguration runs, so the ads SDK starts
            // only after the consent flow reports back.
            consentManager.setConsentCallBack {
                initializeMobileAdsSdk()
            }
            consentManager.consentConfiguration(this@SplashActivity, sharedPrefs)
        }
    }

    private fun navigateUserToNextActivity() {
        // New users always see LocalizationActivity first, even when showPremiumInStart is on. A
        // returning free user with that flag set gets PremiumActivity with "ishome" true, which
        // PremiumActivity reads as its fromSplash flag.
        if (sharedPrefs.isNewUser) {
            callEvent(this, eventActionName, "new_user_continue")
            val intent = Intent(this, LocalizationActivity::class.java)
            intent.putExtra("fromSplash", true)
            startActivity(intent)
        } else if (AppConfig.showPremiumInStart && !sharedPrefs.isPremiumUser) {
            callEvent(this, eventActionName, "returning_user_continue")
            val intent = Intent(this, PremiumActivity::class.java)
            intent.putExtra("ishome", true)
            startActivity(intent)
        } else {
            val imeEnabled = ImeManager.isImeEnabled(this@SplashActivity)
            val imeSelected = ImeManager.isImeSelected(this@SplashActivity)
            if (imeEnabled && imeSelected) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            } else {
                startActivity(Intent(this@SplashActivity, ImeActivity::class.java))
            }
        }
        // Runs on every branch, so the splash screen never stays on the back stack.
        finish()
    }

    private fun showAdOrProceed() {
        // The next activity is started before the ad is shown. If no interstitial was loaded,
        // mInterstitialAd is null and only the navigation happens.
        navigateUserToNextActivity()
        AdsManager.mInterstitialAd?.show(this@SplashActivity)
        // Cleared so the same ad object is not shown a second time.
        AdsManager.mInterstitialAd = null
    }

    override fun onPause() {
        isActivityPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isActivityPaused = false
        // This is the postponed path: the ad callback arrived while the screen was paused, so the
        // ad and the navigation happen once the user is back.
        if (isReadyToGo) {
            showAdOrProceed()
        }
    }

}
