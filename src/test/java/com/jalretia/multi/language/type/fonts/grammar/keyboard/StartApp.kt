/*
 * Launches the splash screen and follows each activity it hands over to. It stops at the first
 * screen that either starts nothing or stays open, then prints the route taken and every visible,
 * non-blank text on the final screen.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program the way the host does: Robolectric's Android creates AppController, then
 * launches SplashActivity. Follows the screens that open by themselves and prints where the app
 * lands and the texts that screen shows. Not part of the test suite; run it with
 * `mvn -B -o test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // setup() takes the activity through create, start and resume.
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val path = mutableListOf(screen.javaClass.simpleName)
        while (true) {
            // Running the pending main-looper tasks lets a screen do the work that starts its
            // successor.
            shadowOf(Looper.getMainLooper()).idle()
            // Reading nextStartedActivity removes that intent from the shadow's queue.
            val next = shadowOf(screen).nextStartedActivity
            val target = next?.component?.className
            // A screen that starts another but stays open ends the walk, so only handovers are
            // followed.
            if (target == null || !screen.isFinishing) break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(target) as Class<Activity>
            // The started intent is passed on, so its extras reach the next screen.
            screen = Robolectric.buildActivity(cls, next).setup().get()
            path += cls.simpleName
        }
        // One more idle lets the last screen's posted work show before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        println("Started: " + path.joinToString(" -> "))
        println("Landed on: " + screen.javaClass.simpleName)
        println("It shows:")
        texts(screen.window.decorView).forEach { println("  $it") }
    }

    /**
     * A depth-first walk: hidden subtrees are skipped entirely, and buttons count as TextViews.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
