/*
 * Shows a paged list of cards with pull-to-refresh and empty and error states. Pages from
 * viewModel.continuation are combined with the id set from viewModel.pageNumbers, filtered, then
 * passed to the adapter. The refresh spinner is cleared either when pages update or when a refresh
 * fails.
 */
package com.prirazo.john.ui.mine

import app.mine.CardBackAction
import app.mine.RoleCardDiffCallback
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.filter
import app.context.AppContext
import app.base.ui.InAppNotifyActivity
import app.click.ClickBinder
import com.prirazo.john.base.util.ContentViewStateLayout.ContentViewState
import com.prirazo.john.base.util.ContentViewStateLayout.ContentViewStateConfig
import com.prirazo.john.databinding.ActivityCardBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CardActivity : InAppNotifyActivity<ActivityCardBinding>() {

    private val adapter by lazy { CardPagingAdapter(this, RoleCardDiffCallback()) }
    private val viewModel by lazy { PageLoader() }

    override fun initializeViews() {
        ClickBinder.bind(binding.topBar)
        ClickBinder.onClick(binding.back) { onBackPressedDispatcher.onBackPressed() }
        // The paging adapter is wrapped with a footer before it is attached, so the RecyclerView
        // holds the wrapper and not the adapter itself.
        binding.recyclerView.adapter = adapter.concatWithFooter(false)
        binding.refreshLayout.setColorSchemeColors(AppContext.appContext.getColor(R.color.common_EB4DE1))
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        binding.stateLayout.bindAdapter(adapter)

        // Only a refresh error is handled here, because a failed refresh produces no page update
        // that would stop the spinner.
        adapter.addLoadStateListener { states ->
            when (states.refresh) {
                is LoadState.Error -> {
                    binding.refreshLayout.isRefreshing = false
                }

                else -> {}
            }
        }
        adapter.addOnPagesUpdatedListener {
            binding.refreshLayout.isRefreshing = false
            // Jumps to the top only when the loader reports page 1, so loading later pages keeps
            // the scroll position.
            if(viewModel.currentPage == 1) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
        // combine emits again whenever either flow changes, so a new excluded id re-filters the
        // current pages without reloading them.
        lifecycleScope.launch {
            // Hide cards whose ids are in the excluded list
            combine(
            viewModel.getPagingData(),
            viewModel.removedIds
            ){ pageData ,pageSet ->
                pageData.filter { card ->
                    card.cardId !in pageSet
                }
            }.collectLatest {
                // submitData suspends, and collectLatest cancels a pending submission when newer
                // data arrives.
                adapter.submitData(it)
            }
        }

        // The empty state's button runs CardBackAction, and the error state's button runs
        // a refresh of the list.
        binding.stateLayout.setStateConfig(
            ContentViewState.EMPTY, ContentViewStateConfig(
                getString(R.string.card_empty_tip), R.drawable.empty_box,
                getString(R.string.go_back),
                true,
                CardBackAction(this@CardActivity)
            )
        )

        binding.stateLayout.setStateConfig(
            ContentViewState.ERROR, ContentViewStateConfig(
                getString(R.string.no_chat_error), R.drawable.no_net,
                getString(R.string.retry),
                true,
                { adapter.refresh() }
            )
        )
    }

}
