/*
 * Collects RobotGiftEvent values from FlowBus and refreshes the activity's view model only when an
 * event's giftId equals the activity's giftId.
 */
package app.elvara.callbacks

import app.bus.FlowBus
import app.util.RobotGiftEvent
import com.prirazo.john.ui.elvara.RobotGiftActivity
import kotlinx.coroutines.flow.collectLatest

class GiftEventsObserver(private val activity: RobotGiftActivity) {

    suspend fun observe() {
        FlowBus.with<RobotGiftEvent>().collectLatest { event ->
            if (event.giftId == activity.giftId) {
                activity.viewModel.getRoleGallery()
            }
        }
    }
}
