/*
 * Runnable that gets the ActivityManager from g_2.a() and has AnrDetector scan for not-responding
 * processes, unless CrashShield has disabled AnrDetector.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import app.crash3.CrashShield
import com.facebook.g_2

class AnrCheckTask : Runnable {
    override fun run() {
        if (CrashShield.isIgnored(AnrDetector::class.java)) {
            return
        }
        try {
            val activityManager = g_2.a().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.reportAnrProcesses(activityManager)
        } catch (e: Exception) {
            // Ignore
        } catch (t: Throwable) {
            // Ordinary exceptions are dropped above; only other throwables, such as errors, reach
            // CrashShield.
            CrashShield.reportCrash(AnrDetector::class.java, t)
        }
    }
}
