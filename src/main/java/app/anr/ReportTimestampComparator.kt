/*
 * Orders crash reports newest first by timestamp, and a report with no timestamp sorts ahead of
 * one that has a timestamp.
 */
package app.anr

import app.crash.CrashReport
import app.crash3.CrashShield

class ReportTimestampComparator : Comparator<CrashReport> {
    override fun compare(o1: CrashReport, o2: CrashReport): Int {
        // Reports compare as equal (0) when CrashShield disables the collector or the comparison
        // throws.
        if (CrashShield.isIgnored(AnrReportCollector::class.java)) {
            return 0
        }
        try {
            val t1 = o1.timestamp
                ?: return -1

            val t2 = o2.timestamp
                ?: return 1

            // For example, t1=200 and t2=100 give -1, so the later report comes first.
            return if (t2 < t1) -1 else if (t2 == t1) 0 else 1
        } catch (t: Throwable) {
            CrashShield.reportCrash(AnrReportCollector::class.java, t)
            return 0
        }
    }
}
