/*
 * Receives the result of a consent information update. It shows the consent form when the user
 * still has to answer it, then stores in AppPrefs.umpConsent whether the privacy options entry is
 * required, which decides whether SettingActivity shows its privacy options row.
 */
package main

import android.app.Activity
import app.helper.AppPrefs
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentSuccessListener(
    private val consentInfo: ConsentInformation,
    private val activity: Activity,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { _ ->
            val required = consentInfo.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            AppPrefs.umpConsent = required
            AppPrefs.getKvStore().put(required, "ump")
        }
    }
}
