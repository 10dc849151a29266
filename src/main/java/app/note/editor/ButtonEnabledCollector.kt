/*
 * Keeps the multi-select toggle's enabled state in step with each boolean the view model's action flow
 * emits.
 */
package app.note.editor

import com.prirazo.john.ui.note.RecordListActivity
import kotlinx.coroutines.flow.collectLatest

class ButtonEnabledCollector(private val activity: RecordListActivity) {
    suspend fun collect() {
        activity.viewModel.actionFlow.collectLatest { state ->
            activity.binding.btnToggle.isEnabled = state
        }
    }
}
