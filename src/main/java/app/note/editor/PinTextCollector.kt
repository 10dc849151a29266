/*
 * Relabels the pin control whenever the sticky flow emits: a pinned state shows the unpin string,
 * otherwise the pin string.
 */
package app.note.editor

import com.prirazo.john.ui.note.RecordListActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class PinTextCollector(private val activity: RecordListActivity) {
    suspend fun collect() {
        activity.viewModel.stickyFlow.collectLatest { isPinned ->
            val text = if (isPinned) R.string.unpin else R.string.pin
            activity.binding.tvPin.text = activity.getString(text)
        }
    }
}
