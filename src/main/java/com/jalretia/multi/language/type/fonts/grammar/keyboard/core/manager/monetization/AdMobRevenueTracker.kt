/*
 * Reports ad revenue from paid events to GameAnalytics as business events, in whole cents for each
 * ad type. The fraction of a cent left over is kept in a buffer for that type until the next
 * event. All buffer access happens under the object's lock.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization

import com.gameanalytics.sdk.GameAnalytics
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.math.floor

object AdMobRevenueTracker {
    /**
     * Revenue in currency units not yet reported, by ad type; carries sub-cent remainders between
     * events of the same type.
     */
    private val revenueBuffer = HashMap<String, Double>()

    fun attachPaidListener(ad: Any, adType: String) {
        // An object of any other type matches no branch and gets no listener.
        when (ad) {
            is InterstitialAd -> ad.setOnPaidEventListener { adValue -> trackAdRevenue(adValue, adType) }
            is RewardedAd -> ad.setOnPaidEventListener { adValue -> trackAdRevenue(adValue, adType) }
            is AdView -> ad.setOnPaidEventListener { adValue -> trackAdRevenue(adValue, adType) }
            is AppOpenAd -> ad.setOnPaidEventListener { adValue -> trackAdRevenue(adValue, adType) }
            is NativeAd -> ad.setOnPaidEventListener { adValue -> trackAdRevenue(adValue, adType) }
        }
    }

    fun trackAdRevenue(adValue: AdValue, adType: String) {
        val adRevenue = adValue.valueMicros / 1_000_000.0
        synchronized(this) {
            var buffer = revenueBuffer.getOrDefault(adType, 0.0) + adRevenue
            if (buffer >= 0.01) { // Send only once at least one cent has accumulated
                // Example: a buffer of 0.0237 sends 2 cents and keeps 0.0037 for the next event of
                // this type.
                val valueToSend = floor(buffer * 100).toInt()
                GameAnalytics.addBusinessEvent(
                    "USD",
                    valueToSend,
                    "ad_impression",
                    "admob_$adType",
                    "ads"
                )
                buffer -= (valueToSend / 100.0)
            }
            // Amounts below one cent are stored unchanged, so they add up across events.
            revenueBuffer[adType] = buffer
        }
    }
}
