/*
 * Shows a full-screen preview of one keyboard theme and lets the user apply it, unlock it, go to
 * the premium screen or dismiss it. Building the object builds and shows the dialog at once. The
 * preview comes from either a ThemeModel or a MediaThemeModel. Whether the theme id is stored as
 * unlocked in SharedPrefs decides if the apply button or the unlock and premium options appear.
 * Unlocking runs a rewarded ad and, once the reward is earned, swaps in the apply button. Applying
 * or dismissing may first load and show an interstitial, then calls applyCallback or
 * cancelCallback and closes the dialog.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.enableEdgeToEdgeWithInsets
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.isActivityAlive
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.runDelayed
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers.ColorMappers
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers.MediaMappers
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.mappers.toPalette
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.AdMobRevenueTracker
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.AdsManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.UnifiedAdManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.MediaThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.ThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.DialogThemesPreviewBinding
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.PremiumActivity

/**
 * The model is typed as Any, and only ThemeModel and MediaThemeModel get a preview. The id is the
 * key for both the unlock flag and the "theme_id:$id" lookup.
 */
class ThemesPreviewDialog(
    private val activity: Activity,
    private val isDefault: Boolean,
    private val sharedPrefs: SharedPrefs,
    private val model: Any,
    private val id: Int,
    private val applyCallback: () -> Unit,
    private val cancelCallback: () -> Unit
) {

    private val dialog: Dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
    private val binding: DialogThemesPreviewBinding = DialogThemesPreviewBinding.inflate(activity.layoutInflater)
    private val loadingDialog: LoadingDialog = LoadingDialog(activity)
    /**
     * Written by setUpUiState and by unLockTheme. It is true only for an unlocked theme whose
     * "theme_id:$id" lookup returns false, so a theme unlocked in this dialog never gets an
     * interstitial on apply or dismiss.
     */
    private var showInterstitial = false

    init {
        // Construction has the side effect of showing the dialog, so callers never call show
        // themselves.
        initializeDialog()
    }

    /**
     * The interstitial runs only if the config flag is on, the user is not premium and
     * showInterstitial is set. It is skipped while the current activity is an AdActivity or an
     * open ad is loading. After any show, the shared mInterstitialAd is set to null so the same ad
     * is not shown twice. The success toast appears only on the path with no ad.
     */
    private fun applyKeyboardTheme() {
        if (AppConfig.showThemesApplyInterstitialAd && !SharedPrefs(activity).isPremiumUser && showInterstitial) {
            loadingDialog.showDialog()
            AdsManager.loadInterstitialAd(activity, "themes") {
                loadingDialog.dismissDialog()
                if (activity !is AdActivity && !AppConfig.isOpenAdLoading) {
                    AdsManager.mInterstitialAd?.show(activity)
                    AdsManager.mInterstitialAd = null
                }
                // applyCallback and the dismiss both wait 1000 ms after the ad step, whether or
                // not an ad was shown.
                runDelayed(1000L) {
                    applyCallback()
                    safeDismiss()
                }
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.themes_applied_successfully), Toast.LENGTH_SHORT).show()
            applyCallback()
            safeDismiss()
        }
    }

    private fun initializeDialog() {
        dialog.apply {
            setTitle(null)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The content view must be set before the window layout and background are changed,
            // because those act on the window that holds the inflated binding.
            setContentView(binding.root)

            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setDimAmount(1f)
                setBackgroundDrawableResource(R.color.transparent)
            }
        }

        activity.enableEdgeToEdgeWithInsets(binding.root)
        // The boolean argument turns the banner on only when the dialog banner flag is on and the
        // user is not premium.
        UnifiedAdManager.loadBannerAd(
            activity,
            binding.frameLayout,
            binding.shimmerLayout,
            AppConfig.showThemesDialogBannerAd && !SharedPrefs(activity).isPremiumUser,
            AppConfig.dialogThemeBannerAdId,"themes")
        // The UI state is set before the click listeners go live and the dialog is shown, so
        // showInterstitial is correct before the first tap.
        setUpUiState()
        updateKeyboardPreview()
        setUpClickListeners()
        dialog.show()
    }

    /**
     * If loading fails, only the loading dialog is hidden and the user sees no message. If an open
     * ad is loading, the loaded ad is never shown, so onRewardGet is never called and the theme
     * stays locked.
     */
    private fun loadAndShowRewardedAd(onRewardGet: OnUserEarnedRewardListener) {
        loadingDialog.showDialog()
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(activity, AppConfig.rewardedAdThemesId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                loadingDialog.dismissDialog()
            }
            override fun onAdLoaded(ad: RewardedAd) {
                AdMobRevenueTracker.attachPaidListener(ad, "Themes_Rewarded")
                loadingDialog.dismissDialog()
                if (!AppConfig.isOpenAdLoading) {
                    ad.show(activity, onRewardGet)
                }
            }
        })
    }

    /**
     * Dismisses only when the activity is alive, the dialog is showing and its decor view is
     * attached, so a late or repeated call does nothing.
     */
    private fun safeDismiss() {
        if (activity.isActivityAlive() && dialog.isShowing) {
            val window: Window? = dialog.window
            if (window != null && window.decorView != null && window.decorView.isAttachedToWindow) {
                dialog.dismiss()
            }
        }
    }

    private fun setUpClickListeners() {
        binding.layoutPremium.setOnClickListener {
            activity.startActivity(Intent(activity, PremiumActivity::class.java))
        }

        binding.layoutUnlock.setOnClickListener {
            unLockTheme()
        }

        binding.btnDismiss.setOnClickListener {
            if (AppConfig.showThemesDismissInterstitialAd && !SharedPrefs(activity).isPremiumUser && showInterstitial) {
                loadingDialog.showDialog()
                AdsManager.loadInterstitialAd(activity, "themes") {
                    loadingDialog.dismissDialog()
                    if (activity !is AdActivity && !AppConfig.isOpenAdLoading) {
                        AdsManager.mInterstitialAd?.show(activity)
                        AdsManager.mInterstitialAd = null
                    }
                    // Unlike apply, cancelCallback runs right after the ad step, and only the
                    // dismiss is delayed by 1000 ms.
                    cancelCallback()
                    runDelayed(1000L) {
                        safeDismiss()
                    }
                }
            } else {
                cancelCallback()
                safeDismiss()
            }
        }

        binding.btnApplyTheme.setOnClickListener {
            applyKeyboardTheme()
        }
    }


    private fun setUpUiState() {
        if (sharedPrefs.isThemeUnlocked(id)) {
            binding.btnApplyTheme.visibility = View.VISIBLE
            binding.layoutUnlock.visibility = View.GONE
            binding.layoutPremium.visibility = View.GONE

            // A true result turns the interstitial off for this theme.
            val isCurrentThemeLocal = sharedPrefs.getKeyboardTheme("theme_id:$id")
            showInterstitial = !isCurrentThemeLocal
        } else {
            showInterstitial = false
            binding.btnApplyTheme.visibility = View.GONE
            binding.layoutUnlock.visibility = View.VISIBLE
            binding.layoutPremium.visibility = View.VISIBLE
        }
    }

    private fun unLockTheme() {
        // The unlock is saved only inside the reward callback, so closing the ad early or a failed
        // load leaves the theme locked.
        loadAndShowRewardedAd { _ ->
            sharedPrefs.saveThemeUnlocked(id)
            showInterstitial = false

            binding.btnApplyTheme.visibility = View.VISIBLE
            binding.layoutUnlock.visibility = View.GONE
            binding.layoutPremium.visibility = View.GONE
        }
    }

    private fun updateKeyboardPreview() {
        val mini = binding.miniPreview
        when (model) {
            is ThemeModel -> {
                // For a default theme, isDefault chooses the model's own toPalette, and for other
                // themes it chooses ColorMappers.buildPalette.
                val palette = if (isDefault) model.toPalette() else ColorMappers.buildPalette(model)
                mini.render(palette)
            }

            is MediaThemeModel -> {
                val spec = MediaMappers.buildSpec(activity, model)
                mini.renderMedia(spec)
            }

            else -> { /* ignore */
            }
        }
    }
}
