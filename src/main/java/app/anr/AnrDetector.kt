/*
 * Detects when this app's own process is listed as not responding and sends one crash report for
 * each distinct main-thread stack. reportAnrProcesses reads the system's list of processes in an
 * error state and captures the main looper thread's stack as a JSON array string. It compares that
 * string with lastStackTrace, so the same hang seen on repeated checks is reported once. scheduler
 * holds a single-thread executor and checkTask holds the Runnable that calls back into this
 * method.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.crash.CrashReport
import app.crash.CrashUtil
import app.crash3.CrashShield
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    @JvmField val myUid = Process.myUid()
    @JvmField val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Starts empty and is updated only after a report is built, so the first captured stack always
     * differs from it.
     */
    @JvmField var lastStackTrace = ""
    @JvmField val checkTask = AnrCheckTask()

    @JvmStatic
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun reportAnrProcesses(activityManager: ActivityManager) {
        if (CrashShield.isIgnored(AnrDetector::class.java)) {
            return
        }

        try {
            // A null list means no process is in an error state, so nothing is reported.
            val processes = activityManager.processesInErrorState ?: return
            for (process in processes) {
                // Only ANR entries with this app's uid are kept; crash entries and other apps'
                // entries are skipped.
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    process.uid != myUid) {
                    continue
                }

                val mainThread = Looper.getMainLooper().thread
                val stackTrace = mainThread.stackTrace
                val stackTraceArray = JSONArray()
                for (stackTraceElement in stackTrace) {
                    stackTraceArray.put(stackTraceElement.toString())
                }
                val s = stackTraceArray.toString()
                if (s != lastStackTrace && CrashUtil.isInAppThread(mainThread)) {
                    lastStackTrace = s
                    val report = CrashReport.create(process.shortMsg, s)
                    report.send()
                }
            }
        } catch (t: Throwable) {
            CrashShield.reportCrash(AnrDetector::class.java, t)
        }
    }
}
