/*
 * Receives a failed consent information update. The app carries on without a consent form, so
 * the error is only written to the log.
 */
package main

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentFailureListener : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("Consent", "consent info update failed: ${error.errorCode} ${error.message}")
    }
}
