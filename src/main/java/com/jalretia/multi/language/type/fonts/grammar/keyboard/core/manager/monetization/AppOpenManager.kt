/*
 * Shows an app-open ad when the app returns to the foreground, but only for users who are not
 * premium and while both AppConfig flags allow it. The manager follows activity starts and
 * destroys to keep a reference to the activity in front, and it listens for the process ON_START
 * event. That event runs the private showAdIfAvailable, which checks connectivity and then calls
 * the public one. The public one sets isShowingAd, asks loadAd for a fresh ad and puts up a
 * loading dialog. The load callback shows the ad on the tracked activity and arms full-screen
 * callbacks that reset the state when the ad closes or fails.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.jalretia.multi.language.type.fonts.grammar.keyboard.AppController
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.SplashActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs.FullScreenLoadingDialog

import java.util.Date

class AppOpenManager(myApplication: AppController) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Holds the last loaded ad. The dismiss and failed-to-show callbacks and clearCachedAd set it
     * back to null.
     */
    var appOpenAd: AppOpenAd? = null
    /**
     * Wall-clock milliseconds of the last successful load, read by wasLoadTimeLessThanNHoursAgo.
     */
    private var loadTime: Long = 0
    /**
     * The activity an ad is shown on. It is only updated while no ad is showing, so the ad's own
     * screen does not replace it.
     */
    private var currentActivity: Activity? = null
    var myApplication: AppController = myApplication
    /**
     * True from the start of a show attempt until the ad closes, fails, or the attempt ends with
     * nothing shown. New attempts are refused while it is set.
     */
    private var isShowingAd = false
    /**
     * Replaced on each showLoadingDialog call, so the delayed dismissals act on the latest dialog.
     */
    private var adLoadingDialog: FullScreenLoadingDialog? = null
    var sharePrefs: SharedPrefs? = null
    /**
     * Counts load requests that were actually sent. clearCachedAd resets it to zero.
     */
    var requestCounter = 0


    /**
     * Hooks into activity callbacks and the process lifecycle here, so activity tracking starts as
     * soon as the manager is built.
     */
    init {
        sharePrefs = SharedPrefs(this.myApplication)
        this.myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // A loaded ad is only used within four hours of loading.
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * Counts the device as online when the active network carries any of the listed transports. It
     * does not check that the network actually reaches the internet. It returns false when there
     * is no active network or its capabilities are null.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // The satellite transport is only tested on TIRAMISU and later.
        return capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_USB) ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE))
        } ?: false
    }

    /**
     * Requests an app-open ad from the resume ad unit and shows it as soon as it loads. The public
     * showAdIfAvailable calls it after setting isShowingAd.
     */
    fun loadAd(context: Context, onShowAdCompleteListener: OnShowAdCompleteListener) {

        // Only one load request may be in flight. Both load callbacks clear this flag. A request
        // that is not made shows nothing, so it clears the showing flag too.
        if (AppConfig.isOpenAdLoading) {
            isShowingAd = false
            return
        }
        // When a cached ad is still fresh, no new request is sent and this call shows nothing.
        if (isAdAvailable) {
            isShowingAd = false
            return
        }
        if (!isInternetAvailable(context)) {
            isShowingAd = false
            return
        }
        Log.d(LOG_TAG, "new Req. gone.")
        // Set before the load so that a quick second call hits the in-flight guard above.
        AppConfig.isOpenAdLoading = true
        requestCounter++
        Log.d("appopen_ad_log", "On OpenApp Loading...")
        val request: AdRequest = AdManagerAdRequest.Builder().build()
        AppOpenAd.load(
            context, AppConfig.resumeOpenAdId
            , request, object : AppOpenAd.AppOpenAdLoadCallback() {
                // The ad is stored and its content callback is attached before show, so a
                // dismissal or failure during display resets the state.
                override fun onAdLoaded(ad: AppOpenAd) {
                    AdMobRevenueTracker.attachPaidListener(ad, "open")
                    appOpenAd = ad
                    AppConfig.isOpenAdLoading = false
                    loadTime = Date().time
                    Log.d(LOG_TAG, "ad loaded.")
                    setCallback(onShowAdCompleteListener)
                    currentActivity.let {
                        // Shows right away on load, skipping activities that are going away or
                        // that are the ad's own activity; a skipped ad is not showing.
                        if (it != null && !it.isDestroyed && !it.isFinishing && it !is AdActivity) {
                            it.runOnUiThread {
                                appOpenAd?.show(it)
                            }
                        } else isShowingAd = false
                    }
                    // The loading dialog is closed 500 ms after the load, on the main thread,
                    // whether or not the ad was shown.
                    Handler(Looper.getMainLooper()).postDelayed({
                        adLoadingDialog?.dismissDialog()
                    }, 500)
                    Log.d("_AppOpn_", "onAdLoaded")
                }

                // A failed load ends the attempt. Both flags are cleared and the dialog is closed,
                // so the next foreground event can try again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AppConfig.isOpenAdLoading = false
                    isShowingAd = false
                    Log.d(LOG_TAG, "ad failed: " + loadAdError.message)
                    adLoadingDialog?.dismissDialog()
                    Log.d("_AppOpn_", "onAdFailedToLoad")
                }
            })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Dropping the reference means no destroyed activity is held. The identity check keeps any
        // newer activity that has started since.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, the activity that displays the ad does not become the target.
        if (!isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Runs when the whole process moves to the foreground, not on each activity change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if (!SharedPrefs(myApplication).isPremiumUser && AppConfig.showAppOpenAd
            && AppConfig.showTempResumeOpenAd
        ) {
            // No ad is shown over the splash screen or the ad activity, or when no activity has
            // started yet.
            if (currentActivity == null || currentActivity is SplashActivity || currentActivity is AdActivity) return
            try {
                showAdIfAvailable(currentActivity!!)
            } catch (e: Exception) {
                showAdIfAvailable(currentActivity!!)
            }
        }
    }

    /**
     * Drops the cached ad so the next loadAd call makes a new request, and resets the request
     * count.
     */
    fun clearCachedAd() {
        requestCounter = 0
        if (appOpenAd != null) {
            appOpenAd = null
        }
    }

    /**
     * Returns at once when an ad is already showing, the user is premium or either flag is off.
     * The listener is passed on to setCallback once the ad loads.
     */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        if (isShowingAd || sharePrefs!!.isPremiumUser || !AppConfig.showAppOpenAd
            || !AppConfig.showTempResumeOpenAd
        ) {
            return
        }
        Log.d(LOG_TAG, "Will show ad.")
        // Set before loading so a second foreground event cannot start another show. The dismiss
        // and failed-to-show callbacks clear it, and so does every path that ends with no ad shown.
        isShowingAd = true
        loadAd(activity, onShowAdCompleteListener)
        // The loading dialog is posted 100 ms later, after the load request has been sent.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.runOnUiThread {
                showLoadingDialog()
            }
        }, 100)
    }

    /**
     * Each load arms the callback again on the new ad. The dismissed and failed-to-show paths both
     * clear the ad and the showing flag before notifying the listener.
     */
    private fun setCallback(onShowAdCompleteListener: OnShowAdCompleteListener) {
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                Log.d(LOG_TAG, "ad dismissed.")
                Log.d("_AppOpn_", "ad dismissed.")
                onShowAdCompleteListener.onShowAdComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                Log.d("_AppOpn_", "ad failed to show: ")
                Log.d(LOG_TAG, "ad failed to show: " + adError.message)
                onShowAdCompleteListener.onShowAdComplete()
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(LOG_TAG, "ad showed on full screen.")
                Log.d("_AppOpn_", "onAdShowedFullScreenContent")
            }
        }
    }

    /**
     * Example: with an ad loaded three hours ago and numHours 4, the difference is 10,800,000 ms.
     * That is below 14,400,000 ms, so the result is true. At five hours the result is false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        return dateDifference < DateUtils.HOUR_IN_MILLIS * numHours
    }

    /**
     * Repeats the premium and flag checks and skips the splash and ad screens, testing the tracked
     * activity rather than the parameter. When the device is offline nothing happens and
     * isShowingAd is left unchanged.
     */
    private fun showAdIfAvailable(activity: Activity) {

        val isInternetOn = isInternetAvailable(activity)
        if (!SharedPrefs(myApplication).isPremiumUser && AppConfig.showAppOpenAd
            && AppConfig.showTempResumeOpenAd
        ) {
            if (currentActivity is SplashActivity) return

            if (currentActivity is AdActivity) return

            if (isInternetOn) {
                showAdIfAvailable(activity, object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {}
                })
            }
        }
    }

    /**
     * Shows a full-screen loading dialog on the tracked activity, with a fallback dismissal after
     * 5000 ms. Nothing is shown when no activity is tracked.
     */
    private fun showLoadingDialog() {
        currentActivity?.let {
            adLoadingDialog = FullScreenLoadingDialog(it)
            adLoadingDialog?.showDialog()
            Handler(Looper.getMainLooper()).postDelayed({
                adLoadingDialog?.dismissDialog()
            }, 5000)
        }
    }

    /**
     * Called once the shown ad is dismissed or fails to show.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    companion object {
        private const val LOG_TAG = "AppOpenAdManager"
    }
}
