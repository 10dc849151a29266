/*
 * Renders each emitted reminder config onto the screen: switch states, water amount and level bar,
 * meal times, and which meal times are highlighted, reading the activity's water bounds and the
 * saved notification state on every emission.
 */
package app.velvelin

import android.content.res.Resources
import app.helper.AppPrefs
import app.util.formatTime
import app.util.isSameDay
import com.prirazo.john.ui.remind.NoticeActivity
import kotlin.math.max

// Config flow collector: renders the reminder settings.
suspend fun NoticeConfigObserver(activity: NoticeActivity) {
    activity.viewModel.configFlow.collect { config ->
        val maxWater = activity.maxWater
        val minWater = activity.minWater
        activity.binding.switchDrink.isSelected = config.hydrationEnabled == 1
        val range = (maxWater - minWater).toFloat()
        // Water amount as a 0–100 share of the min–max span, e.g. min 500, max 2500, amount 1500
        // gives 50.
        val percent = ((config.hydrationTarget - minWater) / range * 100f).coerceIn(0f, 100f)
        activity.binding.tvTargetCount.text = "${config.hydrationTarget}ml"
        activity.binding.tvTargetCount.text = "${config.hydrationTarget}ml"
        // Maps the percent back to ml, so out-of-range amounts show the nearer bound; this
        // replaces the text set above.
        activity.binding.tvTargetCount.text = "${minWater + (percent / 100f * range).toInt()} ml"
        // Level bar height in dp (at least 20dp), converted to px
        val height = (max(percent.coerceIn(0f, 155f) * 155f / 100f, 20f) *
            Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // At 50 percent and density 2 the height is 77.5dp, giving 155 px; reassigning the params
        // makes the view lay out again.
        val layoutParams = activity.binding.flDrinkCount.layoutParams
        layoutParams.height = height
        activity.binding.flDrinkCount.layoutParams = layoutParams
        activity.binding.switchMeal.isSelected = config.velveLinEnabled == 1
        activity.binding.tvBreakfastTime.text = config.morningMealTime?.formatTime() ?: ""
        activity.binding.tvLaunchTime.text = config.noonMealTime?.formatTime() ?: ""
        activity.binding.tvDinnerTime.text = config.eveningMealTime?.formatTime() ?: ""
        val state = AppPrefs.mealState
        // A time is highlighted only when a saved state exists and its time for that meal falls
        // today.
        activity.binding.tvBreakfastTime.isSelected = state != null && isSameDay(state.todayMorningMeal)
        activity.binding.tvLaunchTime.isSelected = state != null && isSameDay(state.todayNoonMeal)
        activity.binding.tvDinnerTime.isSelected = state != null && isSameDay(state.todayEveningMeal)
        activity.binding.switchSleep.isSelected = config.restReminderEnabled == 1
        activity.binding.switchBirthday.isSelected = config.anniversaryEnabled == 1
    }
}
