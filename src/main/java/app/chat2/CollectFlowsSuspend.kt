/*
 * Listens for download task changes, copies each event's status and result URL onto the matching
 * adapter item, then asks the adapter to redraw a row.
 */
package app.chat2

import app.download.DownloadEvents
import com.prirazo.john.ui.chat.DownActivity
import kotlinx.coroutines.flow.collectLatest

internal class CollectFlowsSuspend(val activity: DownActivity) {
    suspend fun run() {
        DownloadEvents.taskChanges.collectLatest { event ->
            val s = activity.adapter.snapshot()
            // Matches by task id; when no item matches this is -1, and getOrNull then returns null
            // so nothing is updated.
            val index = s.indexOfFirst { it?.id == event.taskId }
            val item = activity.adapter.snapshot().getOrNull(index)
            if (item != null) {
                item.status = event.status
                item.resultUrl = event.resultUrl
            }
            val adapter = activity.adapter
            if (adapter.itemCount > 0) adapter.notifyItemChanged(index.coerceIn(0, adapter.itemCount - 1))
        }
    }
}
