/*
 * Fills one ad slot, a frame plus shimmer pair, from a banner or native load. Both loaders take
 * the same path through three helpers: hideSlot when the slot is disabled or the load fails,
 * showShimmer while loading, and showAd once loaded. Nothing is kept between calls, so calling
 * again reloads the slot and showAd replaces what the frame held. AdMobRevenueTracker gets each
 * loaded ad under a per-screen tag.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R

/**
 * Banner and native ad slots. A slot is a frame for the ad plus a shimmer placeholder. With the
 * slot off both are hidden; on, the shimmer runs while the ad loads, a loaded ad fills the frame
 * and a failed load hides both.
 */
object UnifiedAdManager {

    /**
     * isBannerEnabled switches the banner slot; bannerAdUnitId is the banner's ad unit, and
     * screenName tags its revenue as "screenName_banner".
     */
    fun loadBannerAd(
        activity: Activity,
        frameLayout: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        isBannerEnabled: Boolean,
        bannerAdUnitId: String,
        screenName: String
    ) {
        if (!isBannerEnabled) {
            hideSlot(frameLayout, shimmerLayout)
            return
        }
        // The frame stays visible, with any earlier ad still in it, until showAd swaps it.
        showShimmer(frameLayout, shimmerLayout)
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = bannerAdUnitId
        // Attached before loadAd, so revenue for this load carries the tag, for example
        // "home_banner" for screenName "home".
        AdMobRevenueTracker.attachPaidListener(adView, screenName + "_banner")
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                showAd(frameLayout, shimmerLayout, adView)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                hideSlot(frameLayout, shimmerLayout)
            }
        }
        // Loading is asynchronous; the listener, not this call, ends the shimmer.
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * A loaded native ad is shown in a new layoutResId view; its revenue is tagged
     * "screenKey_native".
     */
    fun loadNativeAd(
        activity: Activity,
        screenKey: String,
        frameLayout: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        layoutResId: Int,
        adUnitId: String,
        screenEnabled: Boolean
    ) {
        if (!screenEnabled) {
            hideSlot(frameLayout, shimmerLayout)
            return
        }
        showShimmer(frameLayout, shimmerLayout)
        // forNativeAd receives the loaded ad, and withAdListener reports a failure.
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd ->
                AdMobRevenueTracker.attachPaidListener(nativeAd, screenKey + "_native")
                // Inflated with the frame as parent for its layout params but not attached; showAd
                // adds it.
                val adView = activity.layoutInflater.inflate(layoutResId, frameLayout, false)
                // A layout lacking one of these ids just leaves that field out, since ?. skips a
                // null view.
                adView.findViewById<TextView>(R.id.ad_headline)?.text = nativeAd.headline
                adView.findViewById<TextView>(R.id.ad_body)?.text = nativeAd.body
                adView.findViewById<TextView>(R.id.ad_call_to_action)?.text = nativeAd.callToAction
                (adView as? NativeAdView)?.setNativeAd(nativeAd)
                showAd(frameLayout, shimmerLayout, adView)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    hideSlot(frameLayout, shimmerLayout)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun showShimmer(frameLayout: FrameLayout, shimmerLayout: ShimmerFrameLayout) {
        frameLayout.visibility = View.VISIBLE
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()
    }

    private fun showAd(frameLayout: FrameLayout, shimmerLayout: ShimmerFrameLayout, adView: View) {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
        // Old children are removed first, so reloading never stacks two ads.
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
        frameLayout.visibility = View.VISIBLE
    }

    private fun hideSlot(frameLayout: FrameLayout, shimmerLayout: ShimmerFrameLayout) {
        // Stopped before hiding so the animation doesn't keep running unseen.
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
        frameLayout.visibility = View.GONE
    }
}
