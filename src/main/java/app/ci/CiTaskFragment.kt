/*
 * Shows a paged, pull-to-refresh list of image-generation tasks. setupViews wires things in a
 * fixed order: it puts the adapter with a load-state footer into the recycler view and state
 * layout, attaches the refresh and paging listeners, starts collecting paging data, and configures
 * the empty and error views. Each new PagingData emission is submitted to the adapter, and
 * collectLatest cancels the previous submission. The refresh spinner is cleared when pages update
 * or when a refresh load fails.
 */
package app.ci

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.base.ui.BaseBindingFragment
import app.context.AppContext
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.databinding.FragmentCiTaskBinding
import com.prirazo.john.ui.ci.CiActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CiTaskFragment : BaseBindingFragment<FragmentCiTaskBinding>() {
    /**
     * Null when the fragment has no arguments; if the key is missing, getInt gives 0.
     */
    val statusProvider by lazy { arguments?.getInt("status") }
    val taskAdapter by lazy { CiTaskAdapter(this, TaskDiffCallback()) }
    /**
     * Built lazily on first use, so there is one paging source per fragment instance, just as
     * there is one adapter.
     */
    private val taskViewModel by lazy { ImageListPagingSource(this) }

    override fun setupViews() {
        setupRecyclerView()
        setupSwipeRefresh()
        setupPagingListeners()
        observeTaskData()
        setupStateView()
    }

    private fun setupStateView() {
        binding.stateLayout.setStateConfig(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_msg_center),
                R.drawable.empty_box,
                getString(R.string.go_create),
                true,
                {
                    // The empty-state button opens the CI activity with an empty extras bundle.
                    val intent = Intent(context, CiActivity::class.java)
                    val bundle = bundleOf()
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            )
        )
        binding.stateLayout.setStateConfig(
            ContentViewStateLayout.ContentViewState.ERROR,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.empty_ci_task),
                R.drawable.no_net,
                getString(R.string.retry),
                true,
                RefreshPageAction(this)
            )
        )
    }

    private fun setupRecyclerView() {
        // The recycler view gets the combined adapter with its footer, while the state layout
        // receives the bare adapter.
        binding.recyclerView.adapter = taskAdapter.concatWithFooter()
        binding.refreshLayout.setColorSchemeColors(AppContext.getAppContext().getColor(R.color.common_EB4DE1))
        binding.stateLayout.bindAdapter(taskAdapter)
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setOnRefreshListener { taskAdapter.refresh() }
    }

    private fun setupPagingListeners() {
        taskAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Error) {
                binding.refreshLayout.isRefreshing = false
            }
        }

        taskAdapter.addOnPagesUpdatedListener {
            binding.refreshLayout.isRefreshing = false
            // When the source is on page 1, meaning a fresh load, the list jumps back to the top.
            if (taskViewModel.currentPage == 1) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    private fun observeTaskData() {
        lifecycleScope.launch {
            taskViewModel.getPagingData().collectLatest { pagingData ->
                taskAdapter.submitData(pagingData)
            }
        }
    }
}
