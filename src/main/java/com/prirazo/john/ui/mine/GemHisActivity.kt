/*
 * Shows the gem history as a paged list with pull-to-refresh, a month label and empty and error
 * placeholders. The view model's pagingFlow feeds PagingData into the adapter, and the adapter's
 * load-state and page-update callbacks drive the refresh spinner and the list position. The state
 * layout is bound to the same adapter, and its empty and error buttons either close the screen or
 * call adapter.refresh(), the same entry point the swipe gesture uses.
 */
package com.prirazo.john.ui.mine

import app.mine.MineClickAction
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContext
import app.base.ui.InAppNotifyActivity
import app.click.ClickableUtil
import app.click.ClickableUtil.click
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.base.util.ContentViewStateLayout.ContentViewState.EMPTY
import com.prirazo.john.base.util.ContentViewStateLayout.ContentViewState.ERROR
import com.prirazo.john.databinding.ActivityGemHisBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.mine.GemHistoryDateClickListener
import app.mine.vm.GemHisViewModel
import java.util.Calendar

class GemHisActivity : InAppNotifyActivity<ActivityGemHisBinding>() {
    val viewModel: GemHisViewModel by viewModels()
    var year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based, so one is added; a MONTH value of 2 gives 3, which the label
     * below pads to "03".
     */
    var month = Calendar.getInstance().get(Calendar.MONTH) + 1  // 当前月份 (1-12)

    var selectedPosition = RecyclerView.NO_POSITION
    val adapter by lazy { GemHisAdapter(GemHisDiffCallback()) }

    override fun initViews() {
        ClickableUtil.clickAnim(binding.topBar)
        binding.ivBack.click {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.tvDate.text = String.format("%d-%02d", year, month)

        binding.recyclerView.adapter = adapter.concatWithFooter(true)
        binding.refreshLayout.setColorSchemeColors(AppContext.getAppContext().getColor(R.color.common_EB4DE1))
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        binding.stateLayout.bindAdapter(adapter)
        // Pages-updated callbacks fire only when data is presented, so a failed refresh has to
        // stop the spinner here or it would keep spinning.
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.Error) {
                binding.refreshLayout.setRefreshing(false)
            }
        }
        adapter.addOnPagesUpdatedListener {
            binding.refreshLayout.setRefreshing(false)
            // Scrolls back to the top only when the view model reports page 1, so appending later
            // pages keeps the user's position.
            if (viewModel.currentPage == 1) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, so only
            // the latest stream reaches the adapter.
            viewModel.pagingFlow.collectLatest {
                adapter.submitData(it)
            }
        }

        binding.tvDate.setOnClickListener(GemHistoryDateClickListener(this))
        binding.tvCategory.setOnClickListener(ClickableUtil.clickListener2 { MineClickAction(this, 0)(it) })
        binding.closeView.setOnClickListener(
            ClickableUtil.clickListener2 {
                finish()
            }
        )

        binding.stateLayout.setStateConfig(EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_gem_his),
                R.drawable.empty_box,
                getString(R.string.go_back),
                true,
                {
                    finish()
                }
            )
        )
        binding.stateLayout.setStateConfig(ERROR,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_chat_error),
                R.drawable.no_net,
                getString(R.string.retry),
                true,
                {
                    adapter.refresh()
                }
            )
        )
    }

    companion object {
        const val INITIAL_PAGE_INDEX = 0
    }
}
