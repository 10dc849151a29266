/*
 * Downloads a URL into a file while holding downloadMutex. Files that already exist with content
 * are skipped. Data goes to a sibling ".temp" file first, and that file replaces the target only
 * after a successful download.
 */
package app.helper

import android.util.Log
import app.helper.RechargeEventHelper.downloadMutex
import app.image.downloadFile
import kotlinx.coroutines.sync.withLock
import java.io.File

internal suspend fun safeDownload(file: File, url: String): Unit = downloadMutex.withLock {
    if (file.exists() && file.length() > 0) return@withLock

    val tempFile = File(file.absolutePath + ".temp")

    try {
        if (tempFile.exists()) {
            tempFile.delete()
        }

        val tempPath = tempFile.absolutePath
        val success = downloadFile(url, tempPath)

        if (success) {
            if (file.exists()) file.delete()
            if (!tempFile.renameTo(file)) {
                throw Exception("Rename temp file failed")
            }
            Log.d("RechargeDebug", "Download Success: ${file.name}")
        } else {
            throw Exception("Download failed via network")
        }
    } catch (e: Throwable) {
        e.message

        // The partial temp file is deleted before rethrowing, so a failed download leaves nothing
        // half-written behind.
        tempFile.delete()
        throw e
    }
}
