/*
 * Handles a tap on a calendar date. It records the date's dayOfMonth as CycleCalendar.selectedDay,
 * then either shows the pick-valid-range toast or forwards the date to onDateClick.
 */
package app.period

import android.view.View
import app.context.AppContext
import app.helper.CycleCalendar
import app.image.ToastUtil
import com.soleman.boylove.R
import org.threeten.bp.LocalDate

class DatePeriodClickAction(private val period: CycleCalendar.CalendarItem.DateItem, private val adapter: DatePeriodAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        val date = period.localDate
        // Set before the range check, so selectedDay changes even for a date that is rejected.
        CycleCalendar.selectedDay = date.dayOfMonth

        val today = LocalDate.now()
        if (date.isAfter(today) || date.isBefore(today.minusDays(100L))) {
            ToastUtil.showText(AppContext.getAppContext().getString(R.string.pick_valid_range))
            return
        }

        adapter.onDateClick?.invoke(date)
    }
}
