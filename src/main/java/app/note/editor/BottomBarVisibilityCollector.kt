/*
 * Stores each boolean from the view model's refresh flow on the activity and shows or hides the
 * bottom bar to match.
 */
package app.note.editor

import android.view.View
import com.prirazo.john.ui.note.RecordListActivity
import kotlinx.coroutines.flow.collectLatest

class BottomBarVisibilityCollector(private val activity: RecordListActivity) {
    suspend fun collect() {
        activity.viewModel.refreshFlow.collectLatest {
            // Kept so the toggle click handler can send its opposite.
            activity.initialized = it
            activity.binding.flBottom.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
