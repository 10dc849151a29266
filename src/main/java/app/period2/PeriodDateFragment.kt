/*
 * Shows one month's date grid for the first-period screen and mirrors a shared six-day selection
 * across all month pages. The host sets the month through setCurrentMonth, which refills the
 * adapter, installs the click handler and reapplies the stored selection. A click writes the new
 * set to the activity, pushes it into every page's selection and adapter, then reveals the content
 * view.
 */
package app.period2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.helper.CycleCalendar
import app.period.DatePeriodAdapter
import app.base.ui.BaseBindingFragment
import com.prirazo.john.databinding.FragmentPeriodDateBinding
import com.prirazo.john.ui.mine.period.FirstPeriodActivity
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class PeriodDateFragment : BaseBindingFragment<FragmentPeriodDateBinding>() {

    private val dateAdapter by lazy { DatePeriodAdapter() }
    private var currentMonth: YearMonth = YearMonth.now()
    /**
     * Kept per page so that a month refilled later by setCurrentMonth reapplies the shared
     * selection.
     */
    var selection: Set<LocalDate> = emptySet()

    override fun setupViews() {
        binding.recyclerView.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, 7)
            adapter = this@PeriodDateFragment.getAdapter()
        }
        with(getAdapter()) {
            items.clear()
            items.addAll(CycleCalendar.getMonthDates(currentMonth))
            notifyDataSetChanged()
        }
    }

    fun getAdapter(): DatePeriodAdapter = dateAdapter

    fun setCurrentMonth(yearMonth: YearMonth) {
        currentMonth = yearMonth
        with(getAdapter()) {
            items.clear()
            items.addAll(CycleCalendar.getMonthDates(yearMonth))
            notifyDataSetChanged()
        }
        getAdapter().onDateClick = { localDate ->
            // 选中从点击日起连续6天，并同步到所有页面
            val activity = requireActivity() as? FirstPeriodActivity
            activity?.let { firstActivity ->
                firstActivity.selectedDays = (0..5).map { i -> localDate.plusDays(i.toLong()) }.toSet()
                // The set can span months. A click on the 28th of a 30-day month selects the 28th
                // to 30th and the 1st to 3rd of the next month, so each page highlights its own
                // part.
                firstActivity.pageFragments.forEach { fragment ->
                    fragment?.run {
                        val selectedDays = firstActivity.selectedDays
                        selection = selectedDays
                        getAdapter().selectedDates = selectedDays
                        getAdapter().notifyDataSetChanged()
                    }
                }
                firstActivity.binding.contentView.visibility = View.VISIBLE
                firstActivity.binding.emptyView.visibility = View.GONE
            }
        }
        getAdapter().selectedDates = selection
        getAdapter().notifyDataSetChanged()
    }
}
