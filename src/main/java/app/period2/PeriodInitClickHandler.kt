/*
 * Moves the period calendar to a fixed month, rebuilds the pages and jumps to page 1. The title
 * and back-to-today button are then refreshed.
 */
package app.period2

import android.view.View
import com.prirazo.john.ui.mine.period.PeriodActivity
import app.helper.CycleCalendar
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

internal class PeriodInitClickHandler(
    private val activity: PeriodActivity,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // A click arriving while the flag is set returns at once.
        if (activity.scrollLocked) return
        activity.scrollLocked = true
        CycleCalendar.selectedDay = LocalDate.now().dayOfMonth
        activity.calendar = YearMonth.now()
        activity.refreshPageViews()
        activity.binding.viewPager2.setCurrentItem(1, false)
        activity.scrollLocked = false
        activity.showMonthTitle()
        activity.updateBackToTodayButton()
    }
}
