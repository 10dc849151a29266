/*
 * Flips the meal switch and saves the meal reminder with its new state and the three meal times.
 */
package app.velvelin

import android.view.View
import com.prirazo.john.ui.remind.NoticeActivity

// Meal toggle: saves the meal config with the current (or default) meal times.
class MealConfigSaveHandler(private val activity: NoticeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.binding.switchMeal.isSelected =
            !activity.binding.switchMeal.isSelected
        // Times come from the cached config; with no config or an unset time (empty: the app's Moshi
        // reads a null string as ""), the fixed defaults are sent.
        activity.viewModel.updateMealConfig(
            isChecked = activity.binding.switchMeal.isSelected,
            breakfast = activity.viewModel.config?.morningMealTime.orEmpty().ifEmpty { "08:00" },
            lunch = activity.viewModel.config?.noonMealTime.orEmpty().ifEmpty { "12:00" },
            dinner = activity.viewModel.config?.eveningMealTime.orEmpty().ifEmpty { "18:00" },
            onNext = {}
        )
    }
}
