/*
 * Flips the sleep switch's selected state and sends the new state to the view model.
 */
package app.velvelin

import android.view.View
import com.prirazo.john.ui.remind.NoticeActivity

// Sleep toggle click handler.
class ToggleStateNotifier(private val activity: NoticeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.binding.switchSleep.isSelected =
            !activity.binding.switchSleep.isSelected
        // An empty callback is passed, so the click adds no follow-up step.
        activity.viewModel.updateSleepConfig(
            activity.binding.switchSleep.isSelected,
            {}
        )
    }
}
