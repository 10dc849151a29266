/*
 * Marks an uploaded report as sent by removing its stored file, so it is not uploaded again.
 */
package app.crash

object ReportStore {
    @JvmStatic
    fun markSent(filename: String?) {
        CrashUtil.deleteFile(filename)
    }
}
