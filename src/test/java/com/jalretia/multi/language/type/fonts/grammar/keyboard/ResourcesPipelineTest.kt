/*
 * Checks that the resource ids resolve to the expected names and string. It then inflates a row,
 * renders a palette on its mini preview, lays it out at 1000 px wide and checks the preview's
 * height ratio. Finally, it draws the preview to a bitmap and reads one pixel back.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.MiniKeyboardPreviewView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.ThemePalette
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's resources are packaged under the ids of the first commit's R.java. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ResourcesPipelineTest {

    @Test
    fun miniKeyboardInflatedFromPinnedLayoutDrawsPalette() {
        // Native graphics mode makes the bitmap below hold real rendered pixels.
        val context = RuntimeEnvironment.getApplication()
        assertEquals("item_color_themes", context.resources.getResourceEntryName(R.layout.item_color_themes))
        assertEquals("Multi Language Keyboard", context.getString(R.string.app_name))

        // A parent is passed so the row's layout parameters apply, but it is not attached.
        val row = LayoutInflater.from(context).inflate(R.layout.item_color_themes, FrameLayout(context), false)
        val preview = row.findViewById<MiniKeyboardPreviewView>(R.id.miniPreview)
        // A distinct, fully opaque colour, so the sampled pixel can only match the background.
        val bg = 0xFF123456.toInt()
        preview.render(ThemePalette(bg, -1, 0xFF000000.toInt(), 0, 0, 0xFF00FF00.toInt(), -1))
        // The row is exactly 1000 px wide, with its height left to the content.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        // The preview's height follows its width at a 0.62 ratio, rounded.
        assertEquals(Math.round(preview.width * 0.62f), preview.height)

        // The bitmap matches the preview's laid-out size, so the sampled point lies inside it.
        val bitmap = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        preview.draw(Canvas(bitmap))
        // Inside the card, left of the first key: the keyboard background colour.
        assertEquals(bg, bitmap.getPixel(60, 310))
    }
}
