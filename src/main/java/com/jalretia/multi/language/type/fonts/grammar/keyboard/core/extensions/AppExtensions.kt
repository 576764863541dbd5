/*
 * Thin forwarders: callEvent passes through only when the context is an Activity, so an
 * application context also sends nothing, and checkInternetConnection only hands the activity to
 * Utils.showInternetDialog.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions

import android.app.Activity
import android.content.Context
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils

/**
 * The plain-call form of Activity.callEvent, for an activity or a fragment's context. Action
 * "home" and event "click" give the name "home_click"; a null context sends nothing.
 */
fun callEvent(activity: Context?, action: String, event: String) {
    (activity as? Activity)?.callEvent(action, event)
}

/**
 * Shows the no-internet dialog when the device reports no connection.
 */
fun checkInternetConnection(activity: Activity) {
    Utils.showInternetDialog(activity)
}
