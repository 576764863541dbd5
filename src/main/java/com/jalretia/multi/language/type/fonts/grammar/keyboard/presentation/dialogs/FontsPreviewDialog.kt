/*
 * Shows a full-screen preview for the font at index pos. An unlocked font gets an apply button,
 * and a locked font gets unlock and premium options. Constructing the object inflates the views,
 * starts a banner load and shows the dialog at once. Applying or dismissing may first load and
 * show an interstitial behind a loading dialog, then run applyCallback or cancelCallback and
 * close. Unlocking plays a rewarded ad and, once the reward is earned, marks the font unlocked and
 * swaps the buttons.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.enableEdgeToEdgeWithInsets
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.runDelayed
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.AdMobRevenueTracker
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.AdsManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.UnifiedAdManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.DialogFontsPreviewBinding
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.PremiumActivity

class FontsPreviewDialog(
    private val activity: Activity,
    private val sharedPrefs: SharedPrefs,
    private val pos: Int,
    private val applyCallback: () -> Unit,
    private val cancelCallback: () -> Unit
) {
    /**
     * Assigned in initializeFields before any click listener is attached, so every handler that
     * reads it finds it set.
     */
    private lateinit var dialog: Dialog
    /**
     * Set true only when the font is unlocked and its font_id flag reads false. The unlock path
     * always sets it false, so a font that was just rewarded gets no interstitial.
     */
    private var showInterstitial = false
    private val binding = DialogFontsPreviewBinding.inflate(activity.layoutInflater)
    private val loadingDialog = LoadingDialog(activity)

    /**
     * Kotlin runs this block after binding and loadingDialog are initialized because it comes
     * after their declarations. Moving it above them would make initializeFields reach
     * uninitialized fields.
     */
    init {
        initializeFields()
    }

    private fun applyFont() {
        // The interstitial path needs three things: the config flag on, a non-premium user, and
        // showInterstitial. On this path no success toast is shown. applyCallback runs one second
        // after the ad step, and the dialog closes only if the activity is alive and the dialog is
        // still showing.
        if (AppConfig.showFontsApplyInterstitialAd && !SharedPrefs(activity).isPremiumUser() && showInterstitial) {
            loadingDialog.showDialog()
            AdsManager.loadInterstitialAd(activity, "fonts") {
                loadingDialog.dismissDialog()
                // The ad is skipped while an app-open ad is loading or when the current activity
                // is itself an AdActivity. mInterstitialAd is cleared after a show so the same
                // instance is not shown again.
                if (activity !is AdActivity && !AppConfig.isOpenAdLoading) {
                    AdsManager.mInterstitialAd?.show(activity)
                    AdsManager.mInterstitialAd = null
                }
                runDelayed(1000L) {
                    applyCallback()
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                }
            }
        } else {
            Toast.makeText(activity, activity.resources.getString(R.string.fonts_applied_successfully), Toast.LENGTH_SHORT).show()
            applyCallback()
            dialog.dismiss()
        }
    }

    private fun initializeFields() {
        // Full-screen translucent theme; setLayout(MATCH_PARENT, MATCH_PARENT) makes the window
        // match the parent in both directions.
        dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setTitle(null)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(binding.root)
        dialog.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Fully dims whatever lies behind the window.
            it.setDimAmount(1.0f)
            it.setBackgroundDrawableResource(R.color.transparent)
        }
        enableEdgeToEdgeWithInsets(activity, binding.root)
        UnifiedAdManager.loadBannerAd(
            activity = activity,
            frameLayout = binding.frameLayout,
            shimmerLayout = binding.shimmerLayout,
            isBannerEnabled = AppConfig.showFontsDialogBannerAd,
            bannerAdUnitId = AppConfig.dialogFontBannerAdId,
            screenName = "fonts"
        )
        // setUpUiState sets showInterstitial and the visibilities before the listeners are
        // attached, and show comes last, once the content is ready.
        setUpUiState()
        setUpClickListeners()
        dialog.show()
    }

    private fun loadAndShowRewardedAd(onRewardGet: OnUserEarnedRewardListener) {
        loadingDialog.showDialog()
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            activity,
            AppConfig.rewardedAdFontId,
            adRequest,
            object : RewardedAdLoadCallback() {
                // A failed load only hides the loading dialog; the font stays locked and no
                // callback runs.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    loadingDialog.dismissDialog()
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    loadingDialog.dismissDialog()
                    AdMobRevenueTracker.attachPaidListener(ad, "Fonts_Rewarded")
                    // While an app-open ad is loading, the loaded rewarded ad is dropped without
                    // being shown, so no reward is granted.
                    if (AppConfig.isOpenAdLoading) {
                        return
                    }
                    ad.show(activity, onRewardGet)
                }
            })
    }

    private fun setUpClickListeners() = binding.apply {
        btnApplyFont.setOnClickListener { applyFont() }
        layoutPremium.setOnClickListener {
            // Opens the premium screen on top of the app without closing this dialog.
            val intent = Intent(activity, PremiumActivity::class.java)
            activity.startActivity(intent)
        }
        layoutUnlock.setOnClickListener { unLockFont() }
        btnDismiss.setOnClickListener {
            // Uses the same gate as applyFont but with the dismiss flag. cancelCallback runs right
            // after the ad step, while closing the dialog waits one second and passes the alive
            // checks first.
            if (AppConfig.showFontDismissInterstitialAd && !SharedPrefs(activity).isPremiumUser() && showInterstitial) {
                loadingDialog.showDialog()
                AdsManager.loadInterstitialAd(activity, "fonts") {
                    loadingDialog.dismissDialog()
                    if (activity !is AdActivity && !AppConfig.isOpenAdLoading) {
                        AdsManager.mInterstitialAd?.show(activity)
                        AdsManager.mInterstitialAd = null
                    }
                    cancelCallback()
                    runDelayed(1000L) {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                    }
                }
            } else {
                cancelCallback()
                dialog.dismiss()
            }
        }
    }

    private fun setUpUiState() = binding.apply {
        if (sharedPrefs.isFontUnlocked(pos)) {
            btnApplyFont.visibility = View.VISIBLE
            layoutUnlock.visibility = View.GONE
            layoutPremium.visibility = View.GONE
            // Reads a per-font flag stored under "font_id:" plus pos; for example, pos 3 reads
            // "font_id:3". A true value turns the interstitial off for this font.
            val isFontDownloadedBefore = sharedPrefs.getKeyboardFont("font_id:" + pos)
            showInterstitial = !isFontDownloadedBefore
        } else {
            showInterstitial = false
            btnApplyFont.visibility = View.GONE
            layoutUnlock.visibility = View.VISIBLE
            layoutPremium.visibility = View.VISIBLE
        }
    }

    private fun unLockFont() {
        // This lambda is the OnUserEarnedRewardListener, so it runs only when the user earns the
        // reward, not when the ad loads or closes.
        loadAndShowRewardedAd {
            sharedPrefs.saveFontUnlocked(pos)
            showInterstitial = false
            binding.btnApplyFont.visibility = View.VISIBLE
            binding.layoutUnlock.visibility = View.GONE
            binding.layoutPremium.visibility = View.GONE
        }
    }
}
