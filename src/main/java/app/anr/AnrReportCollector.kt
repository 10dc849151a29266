/*
 * Loads saved report files from the report directory, keeps the valid ones and sorts them newest
 * first. It then uploads up to five of them as a JSON array under "anr_reports". The whole sorted
 * list, not only the five uploaded, is given to SyncResultCallback. Any throwable is
 * passed to CrashShield.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.crash.CrashReport
import app.crash.CrashUtil
import app.crash.ReportFileFilter
import app.crash3.CrashShield
import com.facebook.internal.Utility
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportCollector {
    @JvmField val initialized = AtomicBoolean(false)

    @JvmStatic
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun sendAnrReports() {
        if (CrashShield.isIgnored(AnrReportCollector::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val directory = CrashUtil.reportDirectory()
            // A missing directory or a null listing becomes an empty array, so the later steps
            // still run and an empty array is sent.
            val files = directory?.listFiles(ReportFileFilter()).orEmpty()
            val reports = ArrayList<CrashReport>(files.size)
            for (file in files) {
                reports.add(CrashReport.load(file))
            }
            val validReports = reports.filter(CrashReport::isValid)
            val sortedReports = validReports.sortedWith(ReportTimestampComparator())
            val reportsArray = JSONArray()
            // Caps the upload at five: with 8 sorted reports only indices 0 to 4 are added, and
            // with 3 reports all three are added.
            for (i in 0 until min(sortedReports.size, 5)) {
                reportsArray.put(sortedReports[i])
            }

            CrashUtil.sendReports("anr_reports", reportsArray, SyncResultCallback(sortedReports))
        } catch (t: Throwable) {
            CrashShield.reportCrash(AnrReportCollector::class.java, t)
        }
    }
}
