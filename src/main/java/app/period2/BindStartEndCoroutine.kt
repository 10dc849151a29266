/*
 * Handles a date tap while a range start or end is being picked, dispatching on how the date
 * relates to existing ranges. Every case, including the invalid ones that only show a toast,
 * finishes by selecting the tapped date.
 */
package app.period2

import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.image.ToastUtil
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.soleman.boylove.R
import org.threeten.bp.LocalDate

suspend fun bindStartEndCoroutine(
    event: CycleCalendar.DayState,
    context: PeriodActivity,
    date: LocalDate
) {
    when (event.type) {
        CycleCalendar.DayType.NEW -> {
            // The end is derived from date and the configured durationDays minus one.
            CycleCalendar.addPeriod(date, date.plusDays(AppPrefs.periodConfig.durationDays - 1L))
            context.playLoadingAnimation()
        }
        CycleCalendar.DayType.OVERLAPS_START -> {
            PeriodActivity.loadStartPeriod(context, date, event)
        }
        CycleCalendar.DayType.OVERLAPS_END -> {
            PeriodActivity.loadEndPeriod(context, date, event)
        }
        CycleCalendar.DayType.EXTENDS_START -> {
            PeriodActivity.loadPreviousPeriod(context, date, event)
        }
        CycleCalendar.DayType.INNER -> {
            ToastUtil.showText(context.getString(R.string.invalid_date_range))
        }
        CycleCalendar.DayType.OUTER -> {
            ToastUtil.showText(context.getString(R.string.invalid_date_range))
        }
        else -> {}
    }
    // Reached after every branch, so the selection moves even when the range was rejected.
    PeriodActivity.selectDate(context, date)
}
