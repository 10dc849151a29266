/*
 * Decides whether automatic event logging may run. It returns true only when the SDK's
 * limit-event-and-data-usage setting is off, SdkUtils reports no restriction, and an eligibility
 * service resolves from the application context. Each stage reports any Throwable to CrashShield
 * and yields false instead of throwing.
 */
package app.analytics2

import android.content.Context
import androidx.annotation.RestrictTo
import app.crash3.CrashShield
import app.sdkutil.SdkUtils
import com.facebook.FacebookSdk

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
            if (!FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) && !SdkUtils.isRestricted()) {
                val available: Boolean
                // If the eligibility class is ignored, availability counts as false and no lookup
                // is attempted.
                if (!CrashShield.isIgnored(AutoLogEligibility::class.java)) {
                    available = try {
                        // Availability is resolved once and cached
                        if (AutoLogEligibility.serviceAvailable == null) {
                            val context: Context = FacebookSdk.getApplicationContext()
                            AutoLogEligibility.serviceAvailable = AutoLogEligibility.resolveService(context) != null
                        }
                        AutoLogEligibility.serviceAvailable ?: false
                    } catch (e: Throwable) {
                        // A lookup failure is charged to AutoLogEligibility, not to this gate, and
                        // only disables this call.
                        CrashShield.handleThrowable(AutoLogEligibility::class.java, e)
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
