/*
 * One shared instance wraps the consent SDK: the caller sets a callback, then consentConfiguration
 * starts the update and shows the form if needed. The end of the form, an update error and ads
 * already being allowed can each report consent settled, and onConsentGathered lets only the first
 * through. isPrivacyOptionsRequired and showPrivacyOptionsForm let a settings screen reopen the
 * choice.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Gathers the user's consent for ads through the consent SDK, then calls the consent callback
 * once, so the ads SDK starts only after consent is settled.
 */
class ConsentManager(context: Context) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    /**
     * Set it before consentConfiguration: onConsentGathered may run inside that call, and once the
     * flag is set a callback set later is never called.
     */
    private var consentCallBack: (() -> Unit)? = null
    /**
     * Never reset, so a second consentConfiguration on the shared instance calls nothing.
     */
    private val isCallbackCalled = AtomicBoolean(false)

    /**
     * True when the consent SDK asks for a privacy options entry point in the app.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun setConsentCallBack(callback: () -> Unit) {
        consentCallBack = callback
    }

    /**
     * Updates the consent information and shows the consent form if one is required. The callback
     * runs once: as soon as ads may be requested (consent from an earlier session counts), or when
     * the update or the form fails. sharedPrefs is not read; the consent SDK keeps its own state.
     */
    fun consentConfiguration(activity: Activity, sharedPrefs: SharedPrefs) {
        val params = ConsentRequestParameters.Builder().build()
        // The form's completion runs whether or not a form was needed, and a form error is only
        // logged.
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                if (formError != null) {
                    Log.w(TAG, "${formError.errorCode}: ${formError.message}")
                }
                onConsentGathered()
            }
        }, { requestConsentError ->
            Log.w(TAG, "${requestConsentError.errorCode}: ${requestConsentError.message}")
            onConsentGathered()
        })

        // Consent given in an earlier session lets the app go on without waiting for the update.
        if (consentInformation.canRequestAds()) {
            onConsentGathered()
        }
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    private fun onConsentGathered() {
        // getAndSet checks and marks in one step, so two paths arriving together still give one
        // call.
        if (isCallbackCalled.getAndSet(true)) return
        consentCallBack?.invoke()
    }

    companion object {
        private const val TAG = "ConsentManager"

        @Volatile
        private var instance: ConsentManager? = null

        /**
         * One shared instance, built on the application context.
         */
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                // Built on the application context, so the instance holds no activity.
                instance ?: ConsentManager(context.applicationContext).also { instance = it }
            }
    }
}
