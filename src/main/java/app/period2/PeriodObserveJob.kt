/*
 * Keeps the period screen in step with the calendar's ranges: each emission from the ranges flow
 * stores whether a real period starts today and updates the saved last end date. It then picks one
 * reminder banner and refreshes every page adapter. The last step reapplies the range requested by
 * the intent. Because collectLatest is used, a newer emission cancels an unfinished run, so only
 * the latest range list is shown.
 */
package app.period2

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.image.SubHelper
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.soleman.boylove.R
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PeriodObserveJob(act: PeriodActivity) {
    CycleCalendar.periods.collectLatest { ranges ->
                val today = LocalDate.now()
                // Only real ranges count, so deleted or forecast ones are skipped. The flag is
                // rewritten on every emission, so it turns false again once that range is gone.
                val todayStart = ranges.any {
                    !it.isDeleted && !it.isForecast && it.start == today
                }
                AppPrefs.getKvStore().put(todayStart, "today_start_period")

                // The saved config is read, changed and written back. With no idle ranges the date
                // becomes an empty string. An idle range ending tomorrow stores today's date.
                val config = AppPrefs.periodConfig
                // Latest end of the idle ranges, never later than today
                config.lastEndDate = ranges.asSequence().filter { it.isIdle }.maxByOrNull { it.end }?.end
                    ?.coerceAtMost(LocalDate.now())?.toString() ?: ""
                AppPrefs.periodConfig = config

                // Finds the real range that contains today, with both its start and end day
                // included.
                val range =
                    ranges.find { !it.isDeleted && !it.isForecast && !today.isBefore(it.start) && !today.isAfter(it.end) }
                // A range that started two days ago gives 2 + 1 = 3, which is the third day. From
                // the eighth day on, takeIf gives null and the count becomes 0.
                val dayCount =
                    range?.start?.until(today, ChronoUnit.DAYS)?.toInt()?.plus(1)?.takeIf { it in 1..7 }
                        ?: 0
                val selected = CycleCalendar.getSelectedPeriod()
                val selectedPeriod = selected?.first
                // Days left until the selected period starts, only within a week
                val startSoon = selectedPeriod?.let { start ->
                    val now = LocalDate.now()
                    if (start.isAfter(now)) {
                        // A selected start five days ahead gives 5. A start today or earlier falls
                        // to the else branch and gives 0.
                        now.until(start, ChronoUnit.DAYS).toInt().takeIf { it in 1..7 } ?: 0
                    } else {
                        0
                    }
                } ?: 0
                val highlight = SubHelper.AnnotStyle(2, Color.parseColor("#FFE667"))
                val tokens = mapOf("highlight" to highlight)
                val nextDays = CycleCalendar.predictDays(selected)
                // The branch order sets the priority: an upcoming start beats the current period
                // day, which beats a prediction of one to three days. Otherwise the banner is
                // hidden.
                when {
                    startSoon > 0 -> {
                        act.binding.reminderLayout.visibility = View.VISIBLE
                        val tip = act.getText(R.string.period_until_xx)
                        val text = TextUtils.expandTemplate(tip, startSoon.toString())
                        SubHelper.setAnnotatedText(act.binding.remindText, text, tokens)
                    }

                    dayCount > 0 -> {
                        act.binding.reminderLayout.visibility = View.VISIBLE
                        // dayCount is always between 1 and 7 here, so the else branch only ever
                        // means day seven.
                        val dayRes = when (dayCount) {
                            1 -> R.string.first_day
                            2 -> R.string.second_day
                            3 -> R.string.third_day
                            4 -> R.string.fourth_day
                            5 -> R.string.fifth_day
                            6 -> R.string.sixth_day
                            else -> R.string.seventh_day
                        }
                        val tip = act.getText(R.string.period_xx_day)
                        val text = TextUtils.expandTemplate(tip, act.getText(dayRes))
                        SubHelper.setAnnotatedText(act.binding.remindText, text, tokens)
                    }

                    nextDays in 1..3 -> {
                        act.binding.reminderLayout.visibility = View.VISIBLE
                        SubHelper.setAnnotatedText(act.binding.remindText, act.getText(R.string.period_coming), tokens)
                    }

                    else -> {
                        act.binding.reminderLayout.visibility = View.GONE
                    }
                }

                // Null pages are skipped. Every other page has its adapter list replaced with the
                // fixed and local ranges that are not deleted, then is fully redrawn.
                act.pageViews.forEach { it?.run {
                    val currentIds = (CycleCalendar.periods.value + CycleCalendar.localRanges)
                        .filter { !it.isDeleted }
                    val vm = adapter.value
                    vm.ranges.clear()
                    vm.ranges.addAll(currentIds.filter { !it.isDeleted })
                    vm.notifyDataSetChanged()
                } }
                // Runs after the page lists are refreshed, so the range from the intent is applied
                // to current data.
                PeriodActivity.loadRangeFromIntent(act)
            }
}
