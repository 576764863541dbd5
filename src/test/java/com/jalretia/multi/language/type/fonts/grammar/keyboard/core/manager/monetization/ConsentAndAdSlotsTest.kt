/*
 * Checks that the consent callback fires exactly once after a configuration pass, that a banner
 * slot shows its shimmer until the load fails and is then hidden, and that a switched-off native
 * slot is hidden without loading.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Robolectric makes no real ad or consent requests, so these tests exercise only the paths taken
 * when nothing arrives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentAndAdSlotsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun consentCallbackFiresOnce() {
        var calls = 0
        val consentManager = ConsentManager(activity)
        // The counter records every invocation, so a repeat call would show up in the assertion.
        consentManager.setConsentCallBack { calls++ }
        // Ads may already be requested, and the update then succeeds too: still one call.
        consentManager.consentConfiguration(activity, SharedPrefs(activity))
        // Posted callbacks only run once the looper is idled, so the count is read afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
    }

    @Test
    fun adSlotsShowTheShimmerWhileLoadingAndHideWhenNoAdComes() {
        val frame = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        // The true flag enables the slot, so it first shows the frame and shimmer while the load
        // is pending.
        UnifiedAdManager.loadBannerAd(activity, frame, shimmer, true, "banner-id", "main")
        assertEquals(View.VISIBLE, frame.visibility)
        assertEquals(View.VISIBLE, shimmer.visibility)
        // Once the queued work runs, no ad has come, and both views are hidden.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, frame.visibility)
        assertEquals(View.GONE, shimmer.visibility)

        // A slot switched off is hidden at once, without a request.
        val nativeFrame = FrameLayout(activity)
        val nativeShimmer = ShimmerFrameLayout(activity)
        // The false flag switches the slot off, so both views are hidden before any looper work.
        UnifiedAdManager.loadNativeAd(activity, "fonts", nativeFrame, nativeShimmer,
            R.layout.native_medium, "native-id", false)
        assertEquals(View.GONE, nativeFrame.visibility)
        assertEquals(View.GONE, nativeShimmer.visibility)
    }
}
