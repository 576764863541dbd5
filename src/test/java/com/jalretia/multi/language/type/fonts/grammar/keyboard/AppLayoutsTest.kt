/*
 * Inflates every listed view binding under the settings theme, so any layout missing a bound view
 * fails the test. It also checks the drawer menu's size and one item, and that two Lottie
 * animations parse.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.airbnb.lottie.LottieCompositionFactory
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's layouts hold what its binding classes bind, and its animations load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLayoutsTest {

    /**
     * The Robolectric application, shared by both tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyBindingBindsItsLayoutUnderTheAppTheme() {
        // The themed wrapper lets the layouts' theme attributes resolve while inflating.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppSettingsTheme))
        // Each bind throws on the first view its layout lacks or holds as another type.
        ActivityBaseFragmentBinding.inflate(inflater)
        ActivityImageBrightnessBinding.inflate(inflater)
        ActivityLocalizationBinding.inflate(inflater)
        ActivityPremiumBinding.inflate(inflater)
        ActivitySplashBinding.inflate(inflater)
        BannerAdsLayoutBinding.inflate(inflater)
        DialogFontsPreviewBinding.inflate(inflater)
        DialogFullScreenLoadingBinding.inflate(inflater)
        DialogLoadingBinding.inflate(inflater)
        DialogThemesPreviewBinding.inflate(inflater)
        LayoutDialogDbDownloadingBinding.inflate(inflater)
        LayoutDialogDownloadSuggestionBinding.inflate(inflater)
        LayoutHeaderBinding.inflate(inflater)
        LayoutItemEmptyForAdsBinding.inflate(inflater)
        LayoutItemGifRecyclerViewBinding.inflate(inflater)
        ThemeSelectorDialogBinding.inflate(inflater)
        ThemeSelectorListItemBinding.inflate(inflater)

        // The drawer offers the eleven items MainActivity handles.
        val menu = ActivityMainBinding.inflate(inflater).navigationView.menu
        // A menu item added or removed changes this count and fails the test.
        assertEquals(11, menu.size())
        assertNotNull(menu.findItem(R.id.privacyFormItem))
    }

    @Test
    fun lottieAnimationsLoad() {
        // The value is null when the animation fails to parse, so assertNotNull catches a broken
        // raw file.
        assertNotNull(LottieCompositionFactory.fromRawResSync(app, R.raw.giftbox).value)
        assertNotNull(LottieCompositionFactory.fromRawResSync(app, R.raw.download_anim).value)
    }
}
