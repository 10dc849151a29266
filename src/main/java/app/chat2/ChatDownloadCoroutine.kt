/*
 * Redraws the download list row whose item id matches each cancelled task id.
 */
package app.chat2

import app.download.DownloadEvents
import com.prirazo.john.ui.chat.DownActivity
import kotlinx.coroutines.flow.collectLatest

class ChatDownloadCoroutine(private val activity: DownActivity) {
    suspend operator fun invoke() {
        DownloadEvents.taskCancels.collectLatest { id ->
            if (activity.adapter.itemCount > 0) {
                // The itemCount guard keeps the coerceIn range valid; an id missing from the
                // snapshot gives -1, which is clamped to row 0.
                val position = activity.adapter.snapshot()
                    .indexOfFirst { it?.id == id }
                    .coerceIn(0, activity.adapter.itemCount - 1)
                activity.adapter.notifyItemChanged(position)
            }
        }
    }
}
