/*
 * Feeds JSON strings to AppConfig.applyConfig and checks three groups of fields: twelve ad ids
 * under "ad_ids", sixteen booleans under "flags", and showPremiumInStart with counterValue under
 * "others". The config helper tags every id with a prefix, so reading the fields shows which call
 * last wrote each one. Together the cases show the order in which applyConfig assigns fields. A
 * missing id stops the rest of the ids and all flags, yet "others" still apply. Malformed JSON
 * throws before any write. A missing "others" block throws only after ids and flags are written.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs

import org.json.JSONException
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin

/**
 * Remote JSON over AppConfig, by the rules its comments state, in a release build (is_debug_build
 * is false). AppConfig is one object for the whole run, so each case sets its own starting values.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    /**
     * The order must match adIds(), because the lists are compared by position. For example,
     * "app_open_resume_id" pairs with resumeOpenAdId.
     */
    private val ids = listOf(
        "splash_interstitial_id", "open_ad_id", "app_open_resume_id", "banner_ad_id",
        "dialog_theme_banner_ad_id", "dialog_font_banner_ad_id", "native_ad_fonts_id",
        "native_ad_themes_id", "native_ad_exit_id", "rewarded_ad_font_id", "rewarded_ad_themes_id",
        "interstitial_ad_id"
    )
    /**
     * Every flag receives the same value, so only all-true or all-false is checked and the order
     * here is not relied on.
     */
    private val flags = listOf(
        "show_splash_ad", "is_splash_open", "show_app_open_resume_ad", "show_home_banner_ad",
        "show_home_counter_interstitial_ad", "show_exit_native_ad", "show_fonts_native_ad",
        "show_fonts_rewarded_ad", "show_fonts_dialog_banner_ad", "show_fonts_apply_interstitial_ad",
        "show_fonts_dialog_dismiss_interstitial_ad", "show_themes_native_ad",
        "show_themes_rewarded_ad", "show_themes_dialog_banner_ad",
        "show_themes_dialog_dismiss_interstitial_ad", "show_themes_apply_interstitial_ad"
    )

    /** Ids are "prefix-key"; a key named in missing is left out of ad_ids. */
    private fun config(prefix: String, flag: Boolean, counter: Int, missing: String? = null, others: Boolean = true) =
        JSONObject().apply {
            // When missing names a key, it is filtered out, leaving eleven entries in ad_ids.
            put("ad_ids", JSONObject().apply { ids.filter { it != missing }.forEach { put(it, "$prefix-$it") } })
            put("flags", JSONObject().apply { flags.forEach { put(it, flag) } })
            // With others = false the whole "others" object is absent, which the last case uses to
            // make applyConfig throw.
            if (others) put("others", JSONObject().put("show_premium_in_start", flag).put("counter_value", counter))
        }.toString()

    /**
     * Reads the fields in the same order as ids, so one list comparison checks each key against
     * its field.
     */
    private fun adIds() = with(AppConfig) {
        listOf(
            splashInterstitialId, openAdId, resumeOpenAdId, bannerAdId, dialogThemeBannerAdId,
            dialogFontBannerAdId, nativeAdFontsId, nativeAdThemesId, nativeAdExitId, rewardedAdFontId,
            rewardedAdThemesId, interstitialAdId
        )
    }

    private fun adFlags() = with(AppConfig) {
        listOf(
            showSplashAd, isSplashOpen, showAppOpenAd, showHomeBannerAd, showHomeCounterInterstitialAd,
            showExitNativeAd, showFontsNativeAd, showFontsRewardedAd, showFontsDialogBannerAd,
            showFontsApplyInterstitialAd, showFontDismissInterstitialAd, showThemesNativeAd,
            showThemesRewardedAd, showThemesDialogBannerAd, showThemesDismissInterstitialAd,
            showThemesApplyInterstitialAd
        )
    }

    /**
     * The application started for each case starts Koin. Koin refuses a second start while one is
     * running, so it is stopped after every case.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun goodJsonSetsEveryIdFlagAndOther() {
        // Set beforehand so the last check can tell an untouched field from one that applyConfig
        // reset.
        AppConfig.showTempResumeOpenAd = true

        AppConfig.applyConfig(config("remote", flag = false, counter = 5))

        assertEquals(ids.map { "remote-$it" }, adIds())
        assertTrue(adFlags().none { it })
        assertFalse(AppConfig.showPremiumInStart)
        assertEquals(5, AppConfig.counterValue)
        // applyConfig never sets the resume flag.
        assertTrue(AppConfig.showTempResumeOpenAd)
    }

    @Test
    fun missingKeyStopsTheAdBlockWhereItIsButOthersStillApply() {
        // Baseline values: "old-" ids, all flags true, counter 2.
        AppConfig.applyConfig(config("old", flag = true, counter = 2))

        AppConfig.applyConfig(config("new", flag = false, counter = 7, missing = "native_ad_fonts_id"))

        // Ids before the missing key take the new values, the rest and all flags keep the old.
        val cut = ids.indexOf("native_ad_fonts_id")
        // native_ad_fonts_id sits at index 6, so the first six ids read "new-" and the last six
        // keep "old-".
        assertEquals(ids.take(cut).map { "new-$it" } + ids.drop(cut).map { "old-$it" }, adIds())
        // Flags stay true, so the ad fields stop at the missing key. No exception escapes, though,
        // and "others" still take premium false and counter 7.
        assertTrue(adFlags().all { it })
        assertFalse(AppConfig.showPremiumInStart)
        assertEquals(7, AppConfig.counterValue)
    }

    @Test
    fun malformedJsonChangesNothingAndMissingOthersThrowsAfterTheAdFields() {
        AppConfig.applyConfig(config("old", flag = true, counter = 2))

        // The JSON is cut off mid-value. Parsing throws before any field is assigned, so every id
        // keeps its "old-" value.
        assertThrows(JSONException::class.java) { AppConfig.applyConfig("""{"ad_ids": {"open_ad_id": """) }
        assertEquals(ids.map { "old-$it" }, adIds())

        assertThrows(JSONException::class.java) {
            AppConfig.applyConfig(config("new", flag = false, counter = 9, others = false))
        }
        // Ids and flags now hold the new values while premium and counter keep true and 2. The
        // exception is raised only when "others" is read, after the ad fields are written.
        assertEquals(ids.map { "new-$it" }, adIds())
        assertTrue(adFlags().none { it })
        assertTrue(AppConfig.showPremiumInStart)
        assertEquals(2, AppConfig.counterValue)
    }
}
