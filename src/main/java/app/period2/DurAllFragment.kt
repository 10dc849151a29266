/*
 * Shows a paged list of period durations with average and maximum summaries, using a view model
 * shared with the host activity. Paging data flows from the view model into the adapter.
 * Load-state callbacks switch between the list and the empty view. The statistics stream fills the
 * summary texts and maxDays, then rebinds the list.
 */
package app.period2

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.base.ui.BaseBindingFragment
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.mine.vm.PeriodHistoryViewModel
import com.prirazo.john.databinding.FragmentDurAllBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DurAllFragment : BaseBindingFragment<FragmentDurAllBinding>() {

    val viewModel: PeriodHistoryViewModel by activityViewModels()

    /**
     * Stays 30 until the first statistics arrive, then takes maxDur; the adapter is built with
     * this fragment.
     */
    var maxDays = 30

    val adapter: DurationAdapter by lazy {
        DurationAdapter(this, PeriodDiffCallback())
    }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter.concatWithFooter()
        viewModel.loadStatistics()

        // After each page update, jumps to the top only while viewModel.currentPage is 1, so later
        // pages keep the scroll position.
        val pagesUpdatedListener: () -> Unit = {
            if (viewModel.currentPage == 1) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
        adapter.addOnPagesUpdatedListener(pagesUpdatedListener)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getPagingData().collectLatest {
                adapter.submitData(it)
            }
        }

        val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
            when (val refreshState = loadState.refresh) {
                is LoadState.NotLoading -> {
                    ToastUtil.emitNone()
                    // When a refresh finishes with no items, the empty view replaces the list:
                    // itemCount 0 makes emptyView VISIBLE and recyclerView GONE.
                    binding.emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    binding.recyclerView.visibility = if (adapter.itemCount != 0) View.VISIBLE else View.GONE
                }

                is LoadState.Error -> {
                    ToastUtil.emitNone()
                    // A failed refresh always shows the empty view, whatever items the adapter
                    // still holds.
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }

                is LoadState.Loading -> {
                    ToastUtil.emit(true)
                }
            }
        }
        adapter.addLoadStateListener(loadStateListener)

        adapter.removeListenersOnDestroy(viewLifecycleOwner, loadStateListener, pagesUpdatedListener)

        viewLifecycleOwner.lifecycleScope.launchSafety {
            viewModel.statistics.collectLatest { stats ->
                binding.avgDurationText.text = getString(R.string.xx_days, stats.avgDur)
                binding.maxDurationText.text = getString(R.string.xx_days, stats.maxDur)
                binding.summaryDurationText.text = getString(R.string.xx_days, stats.avgDur)
                maxDays = stats.maxDur.toInt()
                // Rebinds every row so rows already drawn reflect the new maxDays.
                adapter.notifyDataSetChanged()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchSafety {
            viewModel.getPagingData().collectLatest {
                adapter.submitData(it)
            }
        }

    }
}
