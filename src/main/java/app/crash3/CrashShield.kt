/*
 * Tracks objects that have been reported as crashing and, when enabled, records each reported
 * crash and sends a CrashShield crash event, but only when q_2.c() returns true.
 */
package app.crash3

import app.crash.CrashEvent
import app.crash.CrashLogger
import com.facebook.q_2
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Backed by a WeakHashMap, so membership does not keep an object alive.
     */
    val ignoredObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    var enabled = false

    fun isIgnored(o: Any): Boolean = ignoredObjects.contains(o)

    fun reportCrash(o: Any, e: Throwable?) {
        // When disabled, reportCrash changes nothing, so isIgnored stays false for new objects.
        if (enabled) {
            ignoredObjects.add(o)
            val facebookInitialized = q_2.c()
            if (facebookInitialized) {
                CrashLogger.record(e)
                CrashEvent.Builder.create(e, CrashEvent.Source.CrashShield).send()
            }
        }
    }
}
