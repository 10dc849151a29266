/*
 * Decides whether automatic event logging may run. It returns true only when the SDK's
 * limit-event-and-data-usage setting is off, data processing is not restricted, and the SDK's
 * remote event service resolves from the application context. Each stage reports any Throwable to CrashShield
 * and yields false instead of throwing.
 */
package app.analytics2

import androidx.annotation.RestrictTo
import app.crash3.CrashShield
import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AutoLogGate {

    /**
     * Purchase-type event names, exposed to Java callers as a static field.
     */
    @JvmField
    val purchaseEvents = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    @JvmStatic
    fun isEnabled(): Boolean {
        // Once CrashShield has marked this class as ignored, the check returns false without
        // touching the SDK.
        if (CrashShield.isIgnored(AutoLogGate::class.java)) {
            return false
        }

        try {
            var enabled = false
            if (!FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) && !Utility.isDataProcessingRestricted) {
                val available: Boolean
                // If the eligibility class is ignored, availability counts as false and no lookup
                // is attempted.
                if (!CrashShield.isIgnored(RemoteServiceWrapper::class.java)) {
                    available = try {
                        // Availability is resolved once and cached by the SDK
                        RemoteServiceWrapper.isServiceAvailable()
                    } catch (e: Throwable) {
                        // A lookup failure is charged to RemoteServiceWrapper, not to this gate, and
                        // only disables this call.
                        CrashShield.handleThrowable(RemoteServiceWrapper::class.java, e)
                        false
                    }
                } else {
                    available = false
                }
                if (available) {
                    enabled = true
                }
            }
            return enabled
        } catch (e: Throwable) {
            CrashShield.handleThrowable(AutoLogGate::class.java, e)
            return false
        }
    }
}
