/*
 * Click on a day cell of DatePeriodAdapter2: hands the cell's date to the adapter's callback.
 */
package app.period

import android.view.View
import app.helper.CycleCalendar

class DayClickListener(
    private val item: CycleCalendar.CalendarItem.DateItem,
    private val adapter: DatePeriodAdapter2
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.callback?.invoke(item.localDate)
    }
}
