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

suspend fun bindStartEndCoroutine(
    event: CycleCalendar.RangeEvent,
    context: PeriodActivity,
    date: v9.f
) {
    when (event.type) {
        CycleCalendar.RangeEventType.NEW -> {
            // The end is derived from date and the configured periodDays minus one.
            CycleCalendar.addRange(date, date.S(AppPrefs.periodConfig.periodDays - 1L))
            context.playLoadingAnimation()
        }
        CycleCalendar.RangeEventType.OVERLAPS_START -> {
            PeriodActivity.endRangeAt(context, date, event)
        }
        CycleCalendar.RangeEventType.OVERLAPS_END -> {
            PeriodActivity.loadEndPeriod(context, date, event)
        }
        CycleCalendar.RangeEventType.EXTENDS_START -> {
            PeriodActivity.loadPreviousPeriod(context, date, event)
        }
        CycleCalendar.RangeEventType.INNER -> {
            ToastUtil.showText(context.getString(R.string.invalid_date_range))
        }
        CycleCalendar.RangeEventType.OUTER -> {
            ToastUtil.showText(context.getString(R.string.invalid_date_range))
        }
        else -> {}
    }
    // Reached after every branch, so the selection moves even when the range was rejected.
    PeriodActivity.selectDate(context, date)
}
