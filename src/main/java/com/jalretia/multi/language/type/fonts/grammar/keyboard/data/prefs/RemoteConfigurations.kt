/*
 * Fetches Firebase Remote Config, hands its remote_config string to AppConfig.applyConfig, and
 * then runs the caller's callback.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs

import android.util.Log

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

object RemoteConfigurations {

    /**
     * callback runs once the fetch completes, whether it succeeded or failed. A config that
     * applyConfig cannot read is logged, and callback still runs.
     */
    fun fetchAndApplyRemoteConfig(callback: () -> Unit) {
        val remoteConfig = Firebase.remoteConfig

        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // A zero interval makes each call go to the backend instead of reusing cached
                // values.
                minimumFetchIntervalInSeconds = 0 // fetch immediately
            }
        )

        // fetchAndActivate makes the fetched values active before getString reads them.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d("RemoteConfig", "Fetch successful")

                // Firebase returns an empty string when this key has no value.
                val json = remoteConfig.getString("remote_config")

                if (json.isNotEmpty()) {
                    Log.d("RemoteConfig", "Parsed config: $json")
                    try {
                        AppConfig.applyConfig(json)
                    } catch (e: Exception) {
                        Log.e("RemoteConfig", "Config not applied: $e")
                    }
                } else {
                    // AppConfig keeps its resource ad IDs and compiled default flags.
                    Log.d("RemoteConfig", "json is empty, setting default ad IDs")
                }
            } else {
                Log.e("RemoteConfig", "Fetch failed: ${task.exception}")
            }
            callback()
        }
    }
}
