/*
 * Keeps the preview grid in step with unlock events. Each CardListState event marks cards with
 * matching ids as unlocked, then redraws every row.
 */
package app.elvara.callbacks

import app.bus.flowOf
import app.util.CardListState
import com.prirazo.john.ui.elvara.RobotPreviewActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun RobotPreviewActivity.MonitorUnlockEventsCoroutine() {
    flowOf(CardListState::class.java).collectLatest { event ->
        for (unlockId in event.events) {
            val gridItems = adapter.items
            val snapshot = gridItems.toList()
            snapshot.forEach {
                if (it.id == unlockId) {
                    it.isUnlock = true
                }
            }
        }
        // A single notify covers all rows after every id is applied, even when events is empty.
        adapter.notifyItemRangeChanged(0, adapter.items.size)
    }
}
