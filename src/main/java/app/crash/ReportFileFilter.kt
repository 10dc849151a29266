/*
 * Accepts the stored report files of one kind (by default ANR reports): names made of the kind's
 * prefix, digits and ".json".
 */
package app.crash

import java.io.File
import java.io.FilenameFilter

class ReportFileFilter @JvmOverloads constructor(
    private val type: CrashReport.Type = CrashReport.Type.AnrReport,
) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean =
        Regex("^${type.prefix}[0-9]+\\.json$").matches(name)
}
