/*
 * Acts as an uncaught-exception handler that logs and sends one crash report when a frame anywhere
 * in the cause chain is a crash element, then always passes the exception on to the wrapped
 * default handler, if there is one. The companion loads stored crash files, keeps the valid ones
 * newest first, and writes at most five of them as a JSON array.
 */
package app.crash2

import androidx.annotation.RestrictTo
import app.anr.SyncResultCallback
import app.crash.CrashLogger
import app.crash.CrashReport
import app.crash.CrashUtil
import app.crash.ReportFileFilter
import com.facebook.internal.Utility
import org.json.JSONArray

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CrashReportHandler(
	val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

	override fun uncaughtException(t: Thread, e: Throwable) {
		// Report once if any frame in the cause chain is a crash element.
		var previous: Throwable? = null
		var throwable: Throwable? = e
		// Stopping when a throwable's cause is the throwable itself keeps a self-referencing cause
		// from looping forever.
		outer@ while (throwable != null && throwable !== previous) {
			for (trace in throwable.stackTrace) {
				if (CrashUtil.isCrashElement(trace)) {
					CrashLogger.record(e)
					CrashReport.create(e, CrashReport.Type.CrashReport).send()
					break@outer
				}
			}
			previous = throwable
			throwable = throwable.cause
		}
		defaultHandler?.uncaughtException(t, e)
	}

	companion object {

		@JvmField var instance: CrashReportHandler? = null
		@JvmField val lock = Any()

		fun sendCrashReports() {
			if (Utility.isDataProcessingRestricted) return
			val crashDir = CrashUtil.reportDirectory()
			val crashFiles = crashDir?.listFiles(ReportFileFilter(CrashReport.Type.CrashReport)) ?: emptyArray()
			val reports = crashFiles.map { CrashReport.load(it) }.filter(CrashReport::isValid)
				.sortedWith(CrashReportComparator())
			val limit = 5
			val reportArray = JSONArray().also { array ->
				for (i in 0..<minOf(reports.size, limit)) {
					array.put(reports[i])
				}
			}
			// The callback receives every valid report, not just the five written.
			CrashUtil.sendReports("crash_reports", reportArray,
				SyncResultCallback(reports))
		}

	}

}
