/*
 * Sends named analytics events to Firebase Analytics, but only when the app is not in debug mode.
 * The analytics instance is fetched once, when the manager is built. Each call logs both strings
 * to Logcat and packs them into a Bundle under two fixed keys.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.firebase

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig

class FirebaseEventsManager(val context: Context) {
    var firebaseAnalytics: FirebaseAnalytics? = null


    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public fun sendEventsAnalytics(actionDetail: String, actionName: String){
        if (!AppConfig.isDebug()){
            Log.e("EventLog", "actionDetail:  $actionDetail")
            Log.e("EventLog", "actionName:  $actionName")
            val bundle = Bundle().apply {
                putString(
                    "content_type", actionDetail
                )
                putString(
                    "ACTION_TYPE", actionName
                )
            }
            // actionName is used twice: as the event name and as the ACTION_TYPE value.
            firebaseAnalytics!!.logEvent(actionName, bundle)
        }
    }
}
