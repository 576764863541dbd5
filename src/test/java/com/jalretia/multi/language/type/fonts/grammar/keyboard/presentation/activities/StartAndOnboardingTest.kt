/*
 * Runs the app's start flow under Robolectric. SplashActivity routes by SharedPrefs state,
 * LocalizationActivity stores the chosen language, PremiumActivity handles plans and back,
 * ImeActivity follows the keyboard's enabled and selected state, and the app-open ad manager
 * counts requests each time the process comes to the foreground. Robolectric records started
 * activities without launching them, so each screen is built by hand from the Intent the screen
 * before it started, which nextScreen returns after draining the main looper. freshProcessConfig
 * resets the static AppConfig flags before every test, and tearDown stops Koin so that the next
 * test's AppController can start it again.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.startup.InitializationProvider
import com.jalretia.multi.language.type.fonts.grammar.keyboard.AppController
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.setKeyboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as the host starts it: AppController, then SplashActivity and the onboarding screens it
 * leads to.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndOnboardingTest {

    /**
     * The Robolectric application, which each test gets new and which is an AppController.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Used both to set state before a screen is built and to read back what a screen wrote.
     */
    private val prefs = SharedPrefs(app)

    @Before
    fun freshProcessConfig() {
        // AppConfig is one object for the whole test run: start from the values a new process has.
        AppConfig.showPremiumInStart = true
        AppConfig.showSplashAd = true
        AppConfig.isSplashOpen = true
        AppConfig.showAppOpenAd = true
        AppConfig.showTempResumeOpenAd = true
        AppConfig.isOpenAdLoading = false
    }

    @After
    fun tearDown() {
        // Each test gets a new AppController, which starts Koin again.
        stopKoin()
    }

    /**
     * Runs the tasks due on the main looper so a start the screen posted has happened, then pops
     * the oldest Intent the activity started, or null if it started none.
     */
    private fun nextScreen(from: Activity): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun newFreeUserChoosesLanguageThenPaywallThenKeyboardSetup() {
        // A first run with default prefs: a new user who is not premium and has not set up the
        // keyboard.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toLanguage = nextScreen(splash)!!
        assertEquals(LocalizationActivity::class.java.name, toLanguage.component?.className)
        assertTrue(splash.isFinishing)

        val language = Robolectric.buildActivity(LocalizationActivity::class.java, toLanguage).setup().get()
        // Row 2 of the list is Arabic.
        val list = language.binding.recyclerView
        // The click listener sits on the row's parentLayout view, not on the item root, so that is
        // the view clicked.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.parentLayout)!!.performClick()
        assertEquals("ar", prefs.localizationLanguageCode)
        // Choosing a language also clears the new-user flag.
        assertFalse(prefs.isNewUser)
        val toPaywall = nextScreen(language)!!
        assertEquals(PremiumActivity::class.java.name, toPaywall.component?.className)
        assertTrue(language.isFinishing)

        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, toPaywall).setup().get()
        // Built from the language screen's Intent, the paywall's resources carry the Arabic locale
        // and a right-to-left layout direction, which shows the stored code applied to the next
        // screen.
        assertEquals("ar", paywall.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, paywall.resources.configuration.layoutDirection)
        // Back on the paywall goes forward to keyboard setup and closes the paywall.
        paywall.onBackPressedDispatcher.onBackPressed()
        assertEquals(ImeActivity::class.java.name, nextScreen(paywall)?.component?.className)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun returningPremiumUserWithKeyboardReadyLandsOnHome() {
        // Premium, not new, with the keyboard enabled and selected: splash skips language choice,
        // paywall and setup entirely.
        prefs.setPremiumUser(true)
        prefs.setNewUser(false)
        setKeyboard(app, enabled = true, selected = true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(splash)?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun backOnSplashDoesNothing() {
        // Stops at resume, before the splash's own routing has been let run by a looper drain.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().resume().get()
        splash.onBackPressedDispatcher.onBackPressed()
        assertFalse(splash.isFinishing)
        // The back press neither finishes the splash nor stops its routing, which still leads to
        // LocalizationActivity once the looper runs.
        assertEquals(LocalizationActivity::class.java.name, nextScreen(splash)?.component?.className)
    }

    @Test
    fun paywallPlanChoiceAndContinueLeaveUserUnpaid() {
        // Built with no Intent extras; the yearly plan starts selected.
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        val b = paywall.binding
        // Robolectric records the drawable resource a Drawable was inflated from; that id is how
        // plan selection is read.
        fun backgroundOf(v: View) = shadowOf(v.background).createdFromResId
        assertEquals(R.drawable.bg_plan_selected, backgroundOf(b.yearlyPlan))
        b.monthlyPlan.performClick()
        assertEquals(R.drawable.bg_plan_selected, backgroundOf(b.monthlyPlan))
        assertEquals(R.drawable.bg_plan_unselected, backgroundOf(b.yearlyPlan))
        b.yearlyPlan.performClick()
        assertEquals(R.drawable.bg_plan_selected, backgroundOf(b.yearlyPlan))
        assertEquals(R.drawable.bg_plan_unselected, backgroundOf(b.monthlyPlan))

        // A Play Store whose billing service never answers: continue asks it, nothing is bought.
        val billingAction = "com.android.vending.billing.InAppBillingService.BIND"
        // Registers a service that resolves the billing bind action, so the billing client finds a
        // target to bind; Robolectric records the bind but never connects, which is why no
        // purchase can complete.
        val store = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter(billingAction))
        // Drains services started before this point, such as during setup, so that asked holds
        // only what Continue starts.
        while (shadowOf(app).nextStartedService != null) Unit
        b.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence stops at the first null, so this collects every service started since
        // the drain, in order.
        val asked = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(asked.any { it.action == billingAction && it.`package` == "com.android.vending" })
        // No purchase completed, so the user remains unpaid.
        assertFalse(prefs.isPremiumUser)
    }

    @Test
    fun keyboardSetupStepsFollowSettingsAndFinishOpensHome() {
        // Built with the keyboard neither enabled nor selected, only the first step is open:
        // Switch and Continue start disabled.
        val ime = Robolectric.buildActivity(ImeActivity::class.java).setup().get()
        val b = ime.binding
        assertFalse(b.tvChoose.isSelected)
        assertFalse(b.tvSwitch.isEnabled)
        assertFalse(b.tvContinue.isEnabled)
        b.cvChoose.performClick()
        // Choose opens the system input-method settings screen.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextScreen(ime)?.action)
        // Finish starts nothing while the steps are not done.
        b.cvFinish.performClick()
        assertNull(nextScreen(ime))

        // The screen updates without a click or a resume, so it follows the settings change by
        // itself; the switch step becomes available but is not yet done.
        setKeyboard(app, enabled = true, selected = false)
        assertTrue(b.tvChoose.isSelected)
        assertTrue(b.tvSwitch.isEnabled)
        assertFalse(b.tvSwitch.isSelected)
        assertFalse(b.tvContinue.isEnabled)
        b.cvFinish.performClick()
        assertNull(nextScreen(ime))

        // With the keyboard also selected, both steps are done and Finish opens MainActivity and
        // closes this screen.
        setKeyboard(app, enabled = true, selected = true)
        assertTrue(b.tvSwitch.isSelected)
        assertTrue(b.tvContinue.isEnabled)
        b.cvFinish.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(ime)?.component?.className)
        assertTrue(ime.isFinishing)
    }

    @Test
    fun appOpenAdOnResumeSkipsPremiumAndEndsInNoFill() {
        // Starts ProcessLifecycleOwner, whose foreground event AppOpenManager waits for.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The manager held by the application's AppController, which keeps its counters across the
        // three visits below.
        val manager = AppController.app.appOpenAdManager
        // One visit: setup() brings the process to the foreground, idle lets the manager react,
        // and tearing down the activity then six seconds of looper time send the process to the
        // background again.
        fun foregroundThenBackground() {
            val screen = Robolectric.buildActivity(ImeActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // Past the process's stop delay and the loading dialog's five seconds: the process is in
            // the background again, also for the tests after this one.
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        }

        // A premium user's return to the app does not request an ad.
        prefs.setPremiumUser(true)
        foregroundThenBackground()
        assertEquals(0, manager.requestCounter)

        prefs.setPremiumUser(false)
        foregroundThenBackground()
        // A free user's return makes exactly one request; with no fill no ad is held, and the
        // loading flag is cleared again.
        assertEquals(1, manager.requestCounter)
        assertNull(manager.appOpenAd)
        assertFalse(AppConfig.isOpenAdLoading)

        // A load that found no ad leaves the next return to the app free to ask again.
        foregroundThenBackground()
        // The third visit raises the count to 2, so a load that found nothing does not stop the
        // next request.
        assertEquals(2, manager.requestCounter)
    }
}
