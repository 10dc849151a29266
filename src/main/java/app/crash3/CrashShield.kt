/*
 * Tracks objects that have been reported as crashing and, when enabled, records each reported
 * crash and sends a CrashShield crash report, but only when automatic event logging is on.
 */
package app.crash3

import app.crash.CrashLogger
import app.crash.CrashReport
import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Backed by a WeakHashMap, so membership does not keep an object alive.
     */
    val ignoredObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    @JvmField var enabled = false

    @JvmStatic fun isIgnored(o: Any): Boolean = ignoredObjects.contains(o)
    @JvmStatic fun isCrashing(o: Any): Boolean = isIgnored(o)
    @JvmStatic fun isObjectCrashing(o: Any): Boolean = isIgnored(o)
    @JvmStatic fun handleThrowable(o: Any, e: Throwable?) = reportCrash(o, e)

    @JvmStatic fun reportCrash(o: Any, e: Throwable?) {
        // When disabled, reportCrash changes nothing, so isIgnored stays false for new objects.
        if (enabled) {
            ignoredObjects.add(o)
            val facebookInitialized = FacebookSdk.getAutoLogAppEventsEnabled()
            if (facebookInitialized) {
                CrashLogger.record(e)
                CrashReport.create(e, CrashReport.Type.CrashShield).send()
            }
        }
    }
}
