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
        activity.binding.switchWater.isSelected = config.waterEnabled == 1
        val range = (maxWater - minWater).toFloat()
        // Water amount as a 0–100 share of the min–max span, e.g. min 500, max 2500, amount 1500
        // gives 50.
        val percent = ((config.waterAmount - minWater) / range * 100f).coerceIn(0f, 100f)
        activity.binding.tvWaterValue.text = "${config.waterAmount}ml"
        activity.binding.tvWaterTarget.text = "${config.waterAmount}ml"
        // Maps the percent back to ml, so out-of-range amounts show the nearer bound; this
        // replaces the text set above.
        activity.binding.tvWaterValue.text = "${minWater + (percent / 100f * range).toInt()} ml"
        // Level bar height in dp (at least 20dp), converted to px
        val height = (max(percent.coerceIn(0f, 155f) * 155f / 100f, 20f) *
            Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // At 50 percent and density 2 the height is 77.5dp, giving 155 px; reassigning the params
        // makes the view lay out again.
        val layoutParams = activity.binding.viewWaterLevel.layoutParams
        layoutParams.height = height
        activity.binding.viewWaterLevel.layoutParams = layoutParams
        activity.binding.switchMeal.isSelected = config.mealEnabled == 1
        activity.binding.tvBreakfastTime.text = config.morningMealTime?.let { formatTime(it) } ?: ""
        activity.binding.tvLunchTime.text = config.noonMealTime?.let { formatTime(it) } ?: ""
        activity.binding.tvDinnerTime.text = config.eveningMealTime?.let { formatTime(it) } ?: ""
        val state = AppPrefs.getNotificationState()
        // A time is highlighted only when a saved state exists and its time for that meal falls
        // today.
        activity.binding.tvBreakfastTime.isSelected = state != null && isSameDay(state.breakfastAt)
        activity.binding.tvLunchTime.isSelected = state != null && isSameDay(state.lunchAt)
        activity.binding.tvDinnerTime.isSelected = state != null && isSameDay(state.dinnerAt)
        activity.binding.switchSleep.isSelected = config.sleepEnabled == 1
        activity.binding.switchBirthday.isSelected = config.birthdayEnabled == 1
    }
}
