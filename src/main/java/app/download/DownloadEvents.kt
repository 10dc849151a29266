/*
 * Two app-wide event streams: updated download tasks, and ids of removed tasks.
 */
package app.download

import com.prirazo.john.bean.DownloadFind
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

// 全局下载任务变化流
object DownloadEvents {
    /**
     * Replay keeps the latest value for new collectors, and dropping the oldest means tryEmit
     * never fails.
     */
    val taskChanges: MutableSharedFlow<DownloadFind> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // 任务移除事件，携带任务 id
    val taskCancels: MutableSharedFlow<Int> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
