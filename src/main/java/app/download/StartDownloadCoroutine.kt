/*
 * Downloads into the chat folder through a temp file, then hands the result to a copy task.
 */
package app.download

import app.image.CopyPlainToPublicTask
import app.image.downloadFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun startDownload(url: String) {
    val destinationFile = DownloadPaths.getFileForUrl(url)
    // The .temp name keeps partial data off the final path.
    val destination = File(DownloadPaths.chatDownloadDir, url.substringAfterLast('/') + ".temp")

    downloadFile(url, destination.absolutePath)
    destination.renameTo(destinationFile)

    withContext(Dispatchers.IO) { CopyPlainToPublicTask(destinationFile) }
}
