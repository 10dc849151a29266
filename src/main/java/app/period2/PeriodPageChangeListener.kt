/*
 * Runs a three-page ViewPager2 as an endless month pager that always re-centres on page 1. When
 * scrolling settles on page 0 or 2, it shifts the activity's calendar by one month, clamps the
 * shared selected day and rebuilds the pages. It then jumps back to the middle without animation.
 * onPageSelected records the position that the idle handler reads. scrollLocked keeps the silent
 * jump back from starting a second shift.
 */
package app.period2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.helper.CycleCalendar
import com.prirazo.john.ui.mine.period.PeriodActivity
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class PeriodPageChangeListener(private val activity: PeriodActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // 只在稳定状态处理
        if (state == ViewPager2.SCROLL_STATE_IDLE && !activity.scrollLocked) {
            val currentPage = activity.currentPage
            if (currentPage != 1) {
                activity.scrollLocked = true

                // 1. 日历移动一个月
                activity.calendar = activity.calendar.plusMonths((currentPage - 1).toLong())
                // 2. 修正选中日
                // A selected day of 31 moving into a 30-day month becomes 30.
                val selectedDay = CycleCalendar.selectedDay
                val max = activity.calendar.lengthOfMonth()
                CycleCalendar.selectedDay = if (selectedDay > max) max else selectedDay
                // 3. 刷新viewPager2页面
                activity.refreshPageViews()
                // 4. 瞬间跳回MIDDLE位置（无动画）
                activity.binding.viewPager2.setCurrentItem(1, false)
                // 5. 当前月及之前的月份显示item1
                val shownMonth = activity.calendar
                val thisMonth = YearMonth.now()
                val yearDiff = shownMonth.year - thisMonth.year
                // The year difference decides first, and months count only within the same year.
                // So item1 shows for the current month and every earlier one.
                val diff = if (yearDiff == 0) shownMonth.monthValue - thisMonth.monthValue else yearDiff
                activity.binding.item1.visibility = if (diff <= 0) View.VISIBLE else View.GONE
                activity.scrollLocked = false
                activity.showMonthTitle()
                activity.updateBackToTodayButton()
                // 6. 延迟50ms再检查缓存
                activity.binding.viewPager2.postDelayed({
                    activity.checkAndCacheParity()
                }, 50)
                val currentSelectedDay = CycleCalendar.selectedDay
                val lengthOfMonth = activity.calendar.lengthOfMonth()
                val day = if (currentSelectedDay > lengthOfMonth) lengthOfMonth else currentSelectedDay
                activity.showDate(LocalDate.of(activity.calendar.year, activity.calendar.monthValue, day))
                return
            }
        }
        // 空闲时刷新“回到今天”按钮
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            activity.updateBackToTodayButton()
        }
    }

    override fun onPageSelected(position: Int) {
        activity.currentPage = position
    }
}
