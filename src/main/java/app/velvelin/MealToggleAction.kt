/*
 * Flips the birthday switch's selected state, then sends the new state to the view model.
 */
package app.velvelin

import android.view.View
import com.prirazo.john.ui.remind.NoticeActivity

// Birthday toggle click handler.
class MealToggleAction(private val activity: NoticeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Toggling first means the value sent below is already the new state.
        activity.binding.switchBirthday.isSelected =
            !activity.binding.switchBirthday.isSelected
        activity.viewModel.updateBirthdayConfig(
            activity.binding.switchBirthday.isSelected,
            {}
        )
    }
}
