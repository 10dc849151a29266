/*
 * Plays an animation each time the activity's view model emits a send-gift result, first hiding h
 * and showing k.
 */
package app.elvara.callbacks

import android.view.View
import com.prirazo.john.ui.elvara.RobotGiftActivity
import kotlinx.coroutines.flow.collectLatest

class SendGiftResultObserver(private val activity: RobotGiftActivity) {

    suspend fun observe() {
        activity.viewModel.sendResult.collectLatest {
            activity.binding.h.visibility = View.GONE
            activity.binding.k.apply {
                visibility = View.VISIBLE
                // For example, flyVisible true loads cp.json and false loads send_gift.json; the
                // emitted value itself is ignored.
                if (activity.flyVisible) {
                    setAnimation("cp.json")
                } else {
                    setAnimation("send_gift.json")
                }
                playAnimation()
            }
        }
    }
}
