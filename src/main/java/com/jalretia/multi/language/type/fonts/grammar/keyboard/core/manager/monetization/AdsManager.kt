/*
 * Loads the splash ad under a timeout, either an app-open ad or an interstitial as AppConfig
 * decides. It also loads interstitials for other screens into the shared mInterstitialAd slot.
 * Each splash load posts a main-thread timeout runnable and races it against the ad's load
 * callbacks. A flag local to that load lets only the first of them continue the flow. Analytics
 * events are sent through callEvent at each step.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.callEvent
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.runDelayed
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig

object AdsManager {
    var mInterstitialAd: InterstitialAd? = null
    var currentCounterValue = 0
    private var delayedRunnable: Runnable? = null
    /**
     * A handler removes only the callbacks that it posted itself, so one handler does both.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Removes the pending timeout, so it cannot fire after a load callback has already continued
     * the flow.
     */
    private fun cancelHandler() {
        delayedRunnable?.let { handler.removeCallbacks(it) }
        delayedRunnable = null
    }

    private fun startHandler(delayMillis: Long, action: () -> Unit) {
        delayedRunnable = Runnable { action() }
        handler.postDelayed(delayedRunnable!!, delayMillis)
    }

    private fun loadSplashOpenAd(
        activity: Activity,
        callback: () -> Unit
    ) {
        // The timeout lambda and the load callbacks all capture this flag. Whichever sees it true
        // first clears it and takes charge of the single callback.
        var isReady = true
        // If there is no load result within 8 seconds, the splash moves on without the ad.
        startHandler(8000L) {
            if (isReady) {
                activity.callEvent("splash", "open_ad_missed")
                isReady = false
                callback()
            }
        }
        activity.callEvent("splash", "open_ad_requested")
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(activity, AppConfig.openAdId, adRequest, object :
            AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                if (isReady) {
                    activity.callEvent("splash", "open_ad_failed")
                    cancelHandler()
                    isReady = false
                    callback()
                }
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                // The revenue listener is attached even to an ad that arrives after the timeout.
                // Such an ad is then neither shown nor kept.
                AdMobRevenueTracker.attachPaidListener(ad, "AppOpen_splash")
                if (isReady) {
                    activity.callEvent("splash", "open_ad_loaded")
                    cancelHandler()
                    isReady = false
                    // The callback is held back until the ad is dismissed or fails to show, so the
                    // splash waits behind the ad.
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            callback()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // An ad that cannot be shown lets the splash continue at once.
                            callback()
                        }
                    }
                    ad.show(activity)
                }
            }
        })
    }

    private fun loadInterstitialAd(activity: Activity, callback: () -> Unit) {
        var isReady = true
        startHandler(7000L) {
            if (isReady) {
                activity.callEvent("splash", "interstitial_ad_missed")
                isReady = false
                callback()
            }
        }
        activity.callEvent("splash", "interstitial_ad_requested")
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, AppConfig.splashInterstitialId, adRequest, object :
            InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Unlike the app-open path, the failure event is logged even after the timeout has
                // fired.
                activity.callEvent("splash", "interstitial_ad_failed")
                mInterstitialAd = null
                if (isReady) {
                    cancelHandler()
                    isReady = false
                    callback()
                }
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The ad is stored before the isReady check, so one that arrives late still serves
                // a later call to the three-argument loadInterstitialAd. The ad is not shown here.
                mInterstitialAd = interstitialAd
                AdMobRevenueTracker.attachPaidListener(interstitialAd, "Interstitial_splash")
                if (isReady) {
                    cancelHandler()
                    isReady = false
                    // The callback goes through runDelayed with 500 ms instead of running at once.
                    runDelayed(500L) {
                        callback()
                    }
                }
            }
        })
    }

    fun loadSplashAd(activity: Activity, adCallBack: () -> Unit) {
        if (AppConfig.isSplashOpen) {
            loadSplashOpenAd(activity) {
                adCallBack.invoke()
            }
        } else {
            loadInterstitialAd(activity) {
                adCallBack.invoke()
            }
        }
    }


    /**
     * This load has no timeout: the callback waits for the load result, or runs at once when an ad
     * is already held.
     */
    fun loadInterstitialAd(activity: Activity, eventActionName: String, callback: () -> Unit) {
        // An ad that is already held, from the splash or an earlier call, satisfies the request
        // without a new load.
        if (mInterstitialAd != null) {
            callback()
            return
        }
        activity.callEvent(eventActionName, "requested")
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, AppConfig.interstitialAdId, adRequest, object :
            InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                activity.callEvent(eventActionName, "failed")
                mInterstitialAd = null
                callback()
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                activity.callEvent(eventActionName, "loaded")
                AdMobRevenueTracker.attachPaidListener(interstitialAd, eventActionName + "_interstitial")
                mInterstitialAd = interstitialAd
                callback()
            }
        })
    }
}
