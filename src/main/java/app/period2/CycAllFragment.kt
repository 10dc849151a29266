/*
 * Shows a paged list of past cycles under a header with the average, longest and shortest cycle
 * length, sharing PeriodHistoryViewModel with the host activity. Paging data goes from the view
 * model into PeriodOverviewAdapter, and its refresh state drives the loading toast and the switch
 * between list and empty layout. Statistics are fetched once and then collected to fill the
 * header, set cycleDays and rebind every row.
 */
package app.period2

import androidx.core.view.isVisible
import app.mine.vm.PeriodStatisticsFetch
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.base.ui.BaseBindingFragment
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.mine.vm.PeriodHistoryViewModel
import com.prirazo.john.databinding.FragmentCycAllBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CycAllFragment : BaseBindingFragment<FragmentCycAllBinding>() {
    // Read by the adapter to scale the overview bars
    var cycleDays = 30

    private val viewModel: PeriodHistoryViewModel by activityViewModels()

    private val adapter by lazy { PeriodOverviewAdapter(this, PeriodDataDiffCallback()) }

    override fun initializeViews() {
        binding.rv.adapter = adapter.concatWithFooter()
        // This runs in the view model's scope, not the view's, so it is not cancelled when the
        // view is destroyed. Its results arrive through viewModel.statistics, which is collected
        // below.
        viewModel.viewModelScope.launchSafety { PeriodStatisticsFetch(viewModel).fetch() }
        // When currentPage is 1 (the first page), the list jumps back to the top after each page
        // update.
        val onPagesUpdated: () -> Unit = {
            if (viewModel.currentPage == 1) {
                binding.rv.scrollToPosition(0)
            }
        }
        adapter.addOnPagesUpdatedListener(onPagesUpdated)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submit when newer PagingData arrives.
            viewModel.getPagingData().collectLatest { pagedData ->
                adapter.submitData(pagedData)
            }
        }
        val onLoadState: (CombinedLoadStates) -> Unit = { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    ToastUtil.emitNone()
                    // itemCount is read from the paging adapter, not the concat adapter, so the
                    // footer is not counted and an empty result shows emptyLayout.
                    binding.emptyL.isVisible = adapter.itemCount == 0
                    binding.rv.isVisible = adapter.itemCount != 0
                }

                is LoadState.Error -> {
                    ToastUtil.emitNone()
                    binding.emptyL.isVisible = true
                    binding.rv.isVisible = false
                }

                is LoadState.Loading -> {
                    ToastUtil.emit(true)
                }
            }
        }
        adapter.addLoadStateListener(onLoadState)
        adapter.removeListenersOnDestroy(viewLifecycleOwner, onLoadState, onPagesUpdated)
        viewLifecycleOwner.lifecycleScope.launchSafety {
            viewModel.statistics.collectLatest { stats ->
                val max = stats.maxCycle
                binding.average.text = getString(R.string.xx_days, stats.avgCycle.toInt())
                binding.longest.text = getString(R.string.xx_days, max.toInt())
                binding.shortest.text = getString(R.string.xx_days, stats.minCycle.toInt())
                // The value is truncated, so a maxCycle of 31.8 becomes 31. notifyDataSetChanged
                // then rebinds all rows with the new value.
                cycleDays = max.toInt()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
