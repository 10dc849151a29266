/*
 * Shows one year of cycle history. On setup it reads the year argument and attaches the adapter.
 * It then loads that year's records (CycYearLoadJob: average, longest and shortest cycle) and its
 * overview from the view model in the view lifecycle scope, and lists cycles by how close their
 * length is to the default.
 */
package app.period2

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingFragment
import app.base.ui.setItems
import app.coroutine.launchSafety
import app.helper.CycleCalendar
import app.image.ToastUtil
import app.mine.vm.PeriodHistoryViewModel
import com.prirazo.john.databinding.FragmentCycYearPageBinding
import kotlinx.coroutines.Job
import kotlin.math.abs

class CycleYearFragment : BaseBindingFragment<FragmentCycYearPageBinding>() {
    companion object {
        private const val ARG_YEAR = "arg_year"
    }

    private var year: Int ?= null

    override fun setupViews() {
        year = arguments?.getInt(ARG_YEAR)
        // The adapter is attached before the year check, so a page without a year still has an
        // empty list.
        binding.recyclerView.adapter = adapter
        
        val currentYear = year ?: return
        ToastUtil.emit(true)
        // Cancelling the previous load keeps a second setup from letting an older result overwrite
        // a newer one.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launchSafety {
            // The year's records first: its summary, the empty view and the default length below.
            CycYearLoadJob(this@CycleYearFragment, currentYear).load()
            val list =
                mVm.getPeriodOverview(currentYear, defaultCycleDays)

            // Cycles closest to the default length come first
            adapter.setItems(list.sortedBy {
                // The sort key is the distance from the default length. A length of 28 against 30
                // gives 2, and a length below 1 counts as 1. A start with no nearest range gets
                // Int.MAX_VALUE and sorts last.
                CycleCalendar.findNearest(it.periodStart)?.let {
                    abs(
                        it.durationDays.coerceAtLeast(1) - defaultCycleDays
                    )
                } ?: Int.MAX_VALUE
            })
        }
    }

    private var loadJob: Job ?= null
    val mVm by viewModels<PeriodHistoryViewModel>()
    var defaultCycleDays = 30
    val adapter by lazy {
        CycleOverviewAdapter(this)
    }

}
