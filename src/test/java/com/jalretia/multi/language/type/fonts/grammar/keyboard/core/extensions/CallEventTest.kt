/*
 * Checks that callEvent logs its detail and the name joined with an underscore, and that a null
 * context logs nothing.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** callEvent reaches FirebaseEventsManager (from AppController's Koin) as "action_event". */
@RunWith(RobolectricTestRunner::class)
class CallEventTest {

    @After
    fun tearDown() {
        // The test's application starts Koin, and Koin cannot be started again while a previous
        // start is active.
        stopKoin()
    }

    @Test
    fun eventNameIsActionUnderscoreEvent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Logs from the activity's setup are cleared, so only this test's events are compared.
        ShadowLog.clear()

        callEvent(activity, "splash", "launch")
        // A fragment's context is null once it is detached: nothing is sent.
        callEvent(null, "splash", "lost")

        // Exactly two lines are expected, both from the call with a context, in this order.
        assertEquals(
            listOf("actionDetail:  splash", "actionName:  splash_launch"),
            ShadowLog.getLogsForTag("EventLog").map { it.msg }
        )
    }
}
