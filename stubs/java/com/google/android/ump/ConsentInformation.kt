/*
 * Plain stand-in for the UMP SDK's ConsentInformation (com.google.android.ump), which is not served
 * here: the consent update and reset calls, the privacy options status and the two update
 * listeners.
 */
package com.google.android.ump

import android.app.Activity

interface ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener
    )

    fun reset()

    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}
