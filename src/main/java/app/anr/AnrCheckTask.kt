/*
 * Runnable that gets the ActivityManager from the SDK's application context and has AnrDetector
 * scan for not-responding processes, unless CrashShield has disabled AnrDetector.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import app.crash3.CrashShield
import com.facebook.FacebookSdk

class AnrCheckTask : Runnable {
    override fun run() {
        if (CrashShield.isIgnored(AnrDetector::class.java)) {
            return
        }
        try {
            val activityManager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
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
