/*
 * Sorts crash reports newest first by time, placing a report whose time is null ahead of the
 * other.
 */
package app.crash2

import app.crash.CrashReport
import java.util.Comparator

class CrashReportComparator : Comparator<CrashReport> {

	override fun compare(r1: CrashReport, r2: CrashReport): Int {
		val time1 = r1.timestamp ?: return -1
		val time2 = r2.timestamp ?: return 1
		return if (time2 < time1) -1 else if (time2 > time1) 1 else 0
	}

}
