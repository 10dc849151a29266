/*
 * Records which SDK features a throwable passed through: every stack frame that maps to a known
 * feature disables that feature, and when automatic event logging is on the disabled feature
 * names are saved as an analysis report for the next upload. Nothing is recorded until enabled.
 */
package app.crash

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import org.json.JSONArray

object CrashLogger {
    @JvmField var enabled = false

    @JvmStatic
    fun record(e: Throwable?) {
        if (!enabled || e == null) return
        val disabledFeatureNames = HashSet<String>()
        for (element in e.stackTrace) {
            val feature = FeatureManager.getFeature(element.className)
            if (feature != FeatureManager.Feature.Unknown) {
                FeatureManager.disableFeature(feature)
                disabledFeatureNames.add(feature.toString())
            }
        }
        if (FacebookSdk.getAutoLogAppEventsEnabled() && disabledFeatureNames.isNotEmpty()) {
            CrashReport.create(JSONArray(disabledFeatureNames)).send()
        }
    }
}
