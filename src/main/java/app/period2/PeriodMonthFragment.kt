/*
 * One month page of the period calendar pager: a seven-column grid of the month's days, coloured
 * by the recorded and forecast ranges of CycleCalendar. The pager adapter sets yearMonth before the
 * page is shown and setMonth moves a page to another month later. A tapped day becomes the selected
 * day of every page and is shown in the activity's action area. After each fill the page reports
 * its height through onHeightChanged, so the pager can fit the month's row count.
 */
package app.period2

import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingFragment
import app.helper.CycleCalendar
import app.period.DatePeriodAdapter2
import com.prirazo.john.databinding.FragmentPeriodDateBinding
import com.prirazo.john.ui.mine.period.PeriodActivity
import org.threeten.bp.YearMonth

class PeriodMonthFragment : BaseBindingFragment<FragmentPeriodDateBinding>() {

    var yearMonth: YearMonth = YearMonth.now()
    var onHeightChanged: ((Int) -> Unit)? = null

    /**
     * Read through value by PeriodObserveJob, which refills its ranges on every change.
     */
    val adapter = lazy { DatePeriodAdapter2() }

    override fun setupViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 7)
        binding.recyclerView.adapter = adapter.value
        adapter.value.callback = { date ->
            val activity = requireActivity() as PeriodActivity
            CycleCalendar.selectedDay = date.dayOfMonth
            PeriodActivity.selectDate(activity, date)
            activity.pageViews.forEach { it?.adapter?.value?.notifyDataSetChanged() }
        }
        setMonth(yearMonth)
    }

    fun setMonth(month: YearMonth) {
        yearMonth = month
        with(adapter.value) {
            items.clear()
            items.addAll(CycleCalendar.getMonthDates(month))
            ranges.clear()
            ranges.addAll((CycleCalendar.periods.value + CycleCalendar.localRanges).filter { !it.isDeleted })
            notifyDataSetChanged()
        }
        view?.let { root -> root.post { onHeightChanged?.invoke(root.height) } }
    }
}
