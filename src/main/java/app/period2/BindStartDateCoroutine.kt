/*
 * Handles a tap on a date that starts an existing range: it fetches that range's period, resets
 * the calendar and suspends until the ranges flow no longer lists the range's tempId, then selects
 * the date. Taps on a range end show a toast, and a missing index, range or tempId returns without
 * selecting.
 */
package app.period2

import app.helper.CycleCalendar
import app.image.ToastUtil
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.first
import org.threeten.bp.LocalDate

suspend fun bindStartDateCoroutine(
    event: CycleCalendar.DayState,
    context: PeriodActivity,
    date: LocalDate
) {
    when (event.type) {
        CycleCalendar.DayType.ON_START -> {
            val index = event.index ?: return
            val ranges = CycleCalendar.periods

            val range = ranges.value.getOrNull(index) ?: return
            val tempId = range.tempId ?: return

            val range2 = CycleCalendar.periods.value.getOrNull(index)
            range2?.let { CycleCalendar.fetchPeriod(it.tempId) }
            CycleCalendar.refresh()
            // Wait until the range with this id is gone from the list
            ranges.first { ranges -> ranges.none { it.tempId == tempId } }
        }
        CycleCalendar.DayType.ON_END -> {
            ToastUtil.showText(context.getString(R.string.invalid_date_range))
            return
        }
        else -> return
    }
    PeriodActivity.selectDate(context, date)
}
