/*
 * Sets up process-wide services once when the application process starts: multidex is installed in
 * attachBaseContext, then onCreate configures WebView, Firebase analytics, messaging and crash
 * reporting, starts price loading in the background, starts Koin with prefsModule, creates the
 * app-open ad manager and replaces the default typefaces. The instance is stored in the companion
 * so other code can reach it through app. Koin must be started here because activities resolve
 * their dependencies from it as soon as they attach.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.AppOpenManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.BillingManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.prefsModule
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestFontsOverride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class AppController : Application() {

    lateinit var appOpenAdManager: AppOpenManager
    private var firebaseAnalytics: FirebaseAnalytics? = null


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix("webview_suffix")
            }
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Stored before the rest of setup, so app is readable from this point on.
        controller = this

        FirebaseApp.initializeApp(this)
        firebaseAnalytics = Firebase.analytics

        FirebaseMessaging.getInstance().subscribeToTopic(packageName)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Runs on an IO thread in parallel with the rest of onCreate; the two price loads run one
        // after the other, each on its own BillingManager.
        CoroutineScope(Dispatchers.IO).launch {
            BillingManager(applicationContext).loadLifetimePrice()
            BillingManager(applicationContext).loadMonthlyAndYearlyPrices()
        }

        startKoin {
            androidContext(this@AppController)
            modules(prefsModule)
        }

        appOpenAdManager = AppOpenManager(this)

        // All four system typeface names point at the same asset, so every family renders with one
        // font.
        LatestFontsOverride.setDefaultFont(this, "MONOSPACE", "app_fonts/roboto_regular.ttf")
        LatestFontsOverride.setDefaultFont(this, "DEFAULT", "app_fonts/roboto_regular.ttf")
        LatestFontsOverride.setDefaultFont(this, "SERIF", "app_fonts/roboto_regular.ttf")
        LatestFontsOverride.setDefaultFont(this, "SANS_SERIF", "app_fonts/roboto_regular.ttf")
    }

    companion object {
        private lateinit var controller: AppController
        /**
         * Throws if read before onCreate assigns controller.
         */
        val app: AppController
            get() = controller
    }

}
