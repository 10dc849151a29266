/*
 * Plain stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which is not served here. It answers as a device for which no consent form exists: after a
 * consent update the privacy options are NOT_REQUIRED (UNKNOWN before one, and again after reset),
 * and asking to show a form dismisses at once without showing anything. Listeners are called on
 * the main thread, as the SDK does.
 */
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private var consentInformation: StandInConsentInformation? = null

    /** One consent state per process, like the SDK's per-app store. */
    @JvmStatic
    @Synchronized
    fun getConsentInformation(context: Context): ConsentInformation =
        consentInformation ?: StandInConsentInformation().also { consentInformation = it }

    /** No form is ever required here, so the listener hears at once that nothing was shown. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }

    private class StandInConsentInformation : ConsentInformation {
        @Volatile
        private var updated = false

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            updated = true
            Handler(Looper.getMainLooper()).post { onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess() }
        }

        override fun reset() {
            updated = false
        }

        override val privacyOptionsRequirementStatus: ConsentInformation.PrivacyOptionsRequirementStatus
            get() = if (updated) ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
            else ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN
    }
}
