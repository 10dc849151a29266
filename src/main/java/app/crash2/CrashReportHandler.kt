/*
 * Acts as an uncaught-exception handler that logs and sends one crash report when a frame anywhere
 * in the cause chain is a crash element, then always passes the exception on to the wrapped
 * default handler, if there is one. The companion loads stored crash files, keeps the valid ones
 * newest first, and writes at most five of them as a JSON array.
 */
package app.crash2

import androidx.annotation.RestrictTo
import app.core.Settings
import app.crash.CrashFileFilter
import app.crash.CrashLogger
import app.crash.CrashReport
import app.crash.CrashUtils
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
				if (CrashUtils.isCrashElement(trace)) {
					CrashLogger.log(e)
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

		private var instance: CrashReportHandler? = null

		fun sendCrashReports() {
			if (Settings.isDisabled()) return
			val crashDir = CrashUtils.crashDir()
			val crashFiles = crashDir?.listFiles(CrashFileFilter()) ?: emptyArray()
			val reports = crashFiles.map { CrashReport.load(it) }.filter(CrashReport::isValid)
				.sortedWith(CrashReportComparator())
			val limit = 5
			val reportArray = JSONArray().also { array ->
				for (i in 0..<minOf(reports.size, limit)) {
					array.put(reports[i])
				}
			}
			// The callback receives every valid report, not just the five written.
			CrashUtils.write("crash_reports", reportArray,
				ReportCallback(reports = reports))
		}

	}

}
