/*
 * Plain stand-in for the UMP SDK's ConsentForm (com.google.android.ump), which is not served here:
 * only its dismissed listener, since the stand-in never has a form to show.
 */
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}
