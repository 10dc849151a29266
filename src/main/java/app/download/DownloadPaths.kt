/*
 * Maps download URLs to files inside one shared chat download folder.
 */
package app.download

import app.context.AppContext
import java.io.File

object DownloadPaths {
    /** 聊天文件下载目录，由各处共用 */
    val chatDownloadDir: File = File(
        AppContext.getAppContext().filesDir,
        "ChatDownload"
    )

    /**
     * A URL without any slash uses the whole string as the name.
     */
    fun getFileForUrl(url: String): File =
        File(chatDownloadDir, url.substringAfterLast('/'))
}
