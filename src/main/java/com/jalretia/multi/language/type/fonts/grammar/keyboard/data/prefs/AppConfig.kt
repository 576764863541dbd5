/*
 * Holds process-wide ad settings: ad unit IDs and on/off flags that other code reads and writes
 * directly. On first access, the object loads every ad unit ID from string resources through
 * AppController.app. applyConfig then overlays values from a JSON object with ad_ids, flags and
 * others sections. Whether the ad IDs are replaced depends on the is_debug_build resource. Any
 * field that applyConfig does not reach keeps its previous value, so the result is the resource
 * IDs and compiled defaults with whatever the JSON supplied laid over them.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs

import com.jalretia.multi.language.type.fonts.grammar.keyboard.AppController
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R

import org.json.JSONObject

object AppConfig {


    /**
     * applyConfig never touches isOpenAdLoading or showTempResumeOpenAd, so only other code
     * changes them from these starting values.
     */
    var isOpenAdLoading: Boolean = false
    var showTempResumeOpenAd: Boolean = true

    /**
     * Every flag starts true, so every placement and the premium start screen stay enabled until
     * applyConfig assigns them.
     */
    var isSplashOpen: Boolean = true
    var showSplashAd: Boolean = true
    var showAppOpenAd: Boolean = true
    var showHomeBannerAd: Boolean = true
    var showFontsNativeAd: Boolean = true
    var showThemesNativeAd: Boolean = true
    var showExitNativeAd: Boolean = true
    var showThemesRewardedAd: Boolean = true
    var showFontsRewardedAd: Boolean = true
    var showHomeCounterInterstitialAd: Boolean = true
    var showThemesDialogBannerAd: Boolean = true
    var showFontDismissInterstitialAd: Boolean = true
    var showThemesDismissInterstitialAd: Boolean = true
    var showFontsDialogBannerAd: Boolean = true
    var showFontsApplyInterstitialAd: Boolean = true
    var showThemesApplyInterstitialAd: Boolean = true
    var showPremiumInStart: Boolean = true

    /**
     * Comes from others.counter_value and stays 2 if applyConfig never reaches that line.
     */
    var counterValue: Int = 2


    /**
     * Empty only until init runs, which replaces each with its string resource.
     */
    var splashInterstitialId: String = ""
    var openAdId: String = ""
    var resumeOpenAdId: String = ""
    var bannerAdId: String = ""
    var dialogThemeBannerAdId: String = ""
    var dialogFontBannerAdId: String = ""
    var nativeAdFontsId: String = ""
    var nativeAdThemesId: String = ""
    var nativeAdExitId: String = ""
    var rewardedAdFontId: String = ""
    var rewardedAdThemesId: String = ""
    var interstitialAdId: String = ""


    /**
     * Runs once, on the first access to AppConfig, so AppController.app must be usable by then.
     */
    init {

        splashInterstitialId = AppController.app.getString(R.string.splash_interstitial_id)
        openAdId = AppController.app.getString(R.string.open_ad_id)
        resumeOpenAdId = AppController.app.getString(R.string.app_open_resume_id)
        bannerAdId = AppController.app.getString(R.string.banner_ad_id)
        dialogThemeBannerAdId = AppController.app.getString(R.string.dialog_theme_banner_ad_id)
        dialogFontBannerAdId = AppController.app.getString(R.string.dialog_font_banner_ad_id)
        nativeAdFontsId = AppController.app.getString(R.string.native_ad_fonts_id)
        nativeAdThemesId = AppController.app.getString(R.string.native_ad_themes_id)
        nativeAdExitId = AppController.app.getString(R.string.native_ad_exit_id)
        rewardedAdFontId = AppController.app.getString(R.string.rewarded_ad_fonts_id)
        rewardedAdThemesId = AppController.app.getString(R.string.rewarded_ad_themes_id)
        interstitialAdId = AppController.app.getString(R.string.interstitial_ad_id)
    }


    /**
     * JSONObject throws on text that is not a JSON object, before any field changes.
     */
    fun applyConfig(json: String) {
        val obj = JSONObject(json)

        // Release builds take both the remote ad IDs and the flags. Debug builds keep the resource
        // ad IDs and take only the flags.
        if (!isDebug()) {
            // Assignments happen one at a time, so a missing key or wrong type stops at that
            // field. Fields already set keep their new values, the rest stay unchanged, and the
            // exception is dropped. For example, if ad_ids lacks banner_ad_id, the splash, open
            // and resume IDs update, but no later ID or flag does.
            try {
                val ids = obj.getJSONObject("ad_ids")
                splashInterstitialId = ids.getString("splash_interstitial_id")
                openAdId = ids.getString("open_ad_id")
                resumeOpenAdId = ids.getString("app_open_resume_id")
                bannerAdId = ids.getString("banner_ad_id")
                dialogThemeBannerAdId = ids.getString("dialog_theme_banner_ad_id")
                dialogFontBannerAdId = ids.getString("dialog_font_banner_ad_id")
                nativeAdFontsId = ids.getString("native_ad_fonts_id")
                nativeAdThemesId = ids.getString("native_ad_themes_id")
                nativeAdExitId = ids.getString("native_ad_exit_id")
                rewardedAdFontId = ids.getString("rewarded_ad_font_id")
                rewardedAdThemesId = ids.getString("rewarded_ad_themes_id")
                interstitialAdId = ids.getString("interstitial_ad_id")
                // Flags are read only after all twelve ad IDs were read without error.
                val flags = obj.getJSONObject("flags")

                showSplashAd = flags.getBoolean("show_splash_ad")
                isSplashOpen = flags.getBoolean("is_splash_open")
                showAppOpenAd = flags.getBoolean("show_app_open_resume_ad")
                showHomeBannerAd = flags.getBoolean("show_home_banner_ad")
                showHomeCounterInterstitialAd =
                    flags.getBoolean("show_home_counter_interstitial_ad")
                showExitNativeAd = flags.getBoolean("show_exit_native_ad")
                showFontsNativeAd = flags.getBoolean("show_fonts_native_ad")
                showFontsRewardedAd = flags.getBoolean("show_fonts_rewarded_ad")
                showFontsDialogBannerAd = flags.getBoolean("show_fonts_dialog_banner_ad")
                showFontsApplyInterstitialAd = flags.getBoolean("show_fonts_apply_interstitial_ad")
                showFontDismissInterstitialAd =
                    flags.getBoolean("show_fonts_dialog_dismiss_interstitial_ad")
                showThemesNativeAd = flags.getBoolean("show_themes_native_ad")
                showThemesRewardedAd = flags.getBoolean("show_themes_rewarded_ad")
                showThemesDialogBannerAd = flags.getBoolean("show_themes_dialog_banner_ad")
                showThemesDismissInterstitialAd =
                    flags.getBoolean("show_themes_dialog_dismiss_interstitial_ad")
                showThemesApplyInterstitialAd =
                    flags.getBoolean("show_themes_apply_interstitial_ad")
            } catch (_: Exception) {

            }
        } else {

            // No try here, so in debug builds a missing flags object or key throws to the caller
            // after the earlier flags have already been set.
            val flags = obj.getJSONObject("flags")

            showSplashAd = flags.getBoolean("show_splash_ad")
            isSplashOpen = flags.getBoolean("is_splash_open")
            showAppOpenAd = flags.getBoolean("show_app_open_resume_ad")
            showHomeBannerAd = flags.getBoolean("show_home_banner_ad")
            showHomeCounterInterstitialAd = flags.getBoolean("show_home_counter_interstitial_ad")
            showExitNativeAd = flags.getBoolean("show_exit_native_ad")
            showFontsNativeAd = flags.getBoolean("show_fonts_native_ad")
            showFontsRewardedAd = flags.getBoolean("show_fonts_rewarded_ad")
            showFontsDialogBannerAd = flags.getBoolean("show_fonts_dialog_banner_ad")
            showFontsApplyInterstitialAd = flags.getBoolean("show_fonts_apply_interstitial_ad")
            showFontDismissInterstitialAd =
                flags.getBoolean("show_fonts_dialog_dismiss_interstitial_ad")
            showThemesNativeAd = flags.getBoolean("show_themes_native_ad")
            showThemesRewardedAd = flags.getBoolean("show_themes_rewarded_ad")
            showThemesDialogBannerAd = flags.getBoolean("show_themes_dialog_banner_ad")
            showThemesDismissInterstitialAd =
                flags.getBoolean("show_themes_dialog_dismiss_interstitial_ad")
            showThemesApplyInterstitialAd = flags.getBoolean("show_themes_apply_interstitial_ad")

        }

        // This is read in both build types outside any try. A missing others object or key
        // therefore throws to the caller, even when the release branch swallowed its own error.
        val others = obj.getJSONObject("others")
        showPremiumInStart = others.getBoolean("show_premium_in_start")
        counterValue = others.getInt("counter_value")
    }

    /**
     * Reads the resource on every call, with no caching.
     */
    fun isDebug(): Boolean {
        return AppController.app.resources.getBoolean(R.bool.is_debug_build)
    }
}
