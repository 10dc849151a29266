/*
 * Shows a paged, swipe-to-delete list of message-center entries. MsgCenterPageRequester supplies
 * the paging data and a flow of removed ids. The two flows are combined, so each emission
 * resubmits the paging data with the removed items filtered out. Swiping a row launches
 * MsgCenterDeleteCoroutine with that item's id on the requester's owner scope. Clicking h launches
 * MsgCenterRefreshCoroutine. Load-state and page-update listeners clear isRefreshing on e, and
 * every resume launches MsgCenterReadStatusJob.
 */
package com.prirazo.john.ui.mine

import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.filter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.context.AppContext
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.base.widget.FixedRecyclerView
import com.prirazo.john.databinding.ActivityMsgCenterBinding
import com.prirazo.john.databinding.ItemMsgCenterBinding
import com.soleman.boylove.R
import app.base.ui.InAppNotifyActivity
import app.coroutine.launchSafety
import app.mine.BackPressHandler
import app.mine.MsgCenterReadStatusJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.swipe.SwipeHelper
import app.swipe.SwipeItemViewHolder
import app.coroutine.launchTask
import app.click.ClickBinder

class MsgCenterActivity : InAppNotifyActivity<ActivityMsgCenterBinding>() {

    companion object {
        /**
         * Adapter position whose row gets zero swipe flags in getSwipeFlags.
         */
        const val PLACEHOLDER_INDEX = 0
    }
    /**
     * Both delegates are lazy, so the requester and adapter are built on first use, after the
     * activity exists; the requester is read through viewModelDelegate.value each time it is
     * needed.
     */
    private val viewModelDelegate = lazy { MsgCenterPageRequester(this) }
    private val adapterDelegate = lazy { MsgCenterAdapter(this, MsgCenterDiffCallback()) }
    val adapter by adapterDelegate

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so coming back to this screen launches the
        // job again.
        lifecycleScope.launchSafety { MsgCenterReadStatusJob(this@MsgCenterActivity).run() }
    }

    override fun initViews() {
        ClickBinder.fitStatusBar(binding.g)
        ClickBinder.bindClick(binding.b) { onBackPressedDispatcher.onBackPressed() }

        // The list gets the adapter wrapped with a load-state footer, while the listeners and
        // submitData below act on the bare adapter.
        binding.d.adapter = adapter.concatWithFooter(true)

        binding.e.setColorSchemeColors(AppContext.getAppContext().getColor(R.color.common_EB4DE1))
        binding.e.setOnRefreshListener { adapter.refresh() }

        binding.f.bindAdapter(adapter)

        // Only a failed refresh clears isRefreshing here; other loads clear it in the
        // pages-updated listener, so a failure that produces no page update would otherwise leave
        // it set.
        adapter.addLoadStateListener { loadStates: CombinedLoadStates ->
            loadStates.refresh.takeIf { it is LoadState.Error }
                ?.run {
                    binding.e.isRefreshing = false
                }
        }

        adapter.addOnPagesUpdatedListener {
            binding.e.isRefreshing = false
            // Scrolls to the top only when the requester reports page 1, so appending later pages
            // keeps the scroll position.
            if (viewModelDelegate.value.currentPage == 1) {
                binding.d.scrollToPosition(0)
            }
        }

        // combine re-emits whenever either flow changes, so a new removed id refilters the current
        // paging data without reloading it; collectLatest cancels an unfinished submit when a
        // newer value arrives.
        lifecycleScope.launch {
            // Hide items whose ids are in the requester's removed-id list
            viewModelDelegate.value.getPagingData()
                .combine(viewModelDelegate.value.removedIds) { pagingData, removedIds ->
                    pagingData.filter { !removedIds.contains(it.id) }
                }
                .collectLatest {
                    adapter.submitData(it)
                }
        }

        binding.f.setStateConfig(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_msg_center),
                R.drawable.empty_box,
                getString(R.string.go_back),
                true,
                BackPressHandler(this)
            )
        )
        binding.f.setStateConfig(
            ContentViewStateLayout.ContentViewState.ERROR,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_chat_error),
                R.drawable.no_net,
                getString(R.string.retry),
                true,
                MsgCenterRefreshAction(this)
            )
        )

        SwipeHelper(object : SwipeHelper.Callback {
            override fun getSwipeFlags(
                recyclerView: FixedRecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The first item cannot be swiped
                return if (viewHolder.bindingAdapterPosition == PLACEHOLDER_INDEX) {
                    0
                } else {
                    1
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
                // A holder no longer bound to the adapter reports a negative position, which the
                // range check below rejects.
                val position = viewHolder.bindingAdapterPosition
                val valid = (position >= 0 && position < adapter.itemCount)
                if (valid) {
                    val item = adapter.snapshot().items[position]
                    val requester = viewModelDelegate.value
                    // Only the id and the requester are handed on, and the work runs on the
                    // requester owner's scope rather than inside this callback.
                    lifecycleScope.launchTask { MsgCenterDeleteCoroutine(item.id, requester).run() }
                }
            }
        }).attachToRecyclerView(binding.d)

        binding.h.let { clearAll ->
            ClickBinder.bindClick(clearAll) {
                lifecycleScope.launchTask { MsgCenterRefreshCoroutine(this@MsgCenterActivity).run() }
            }
        }

    }

    class MsgCenterItemHolder(binding: ItemMsgCenterBinding) :
        SwipeItemViewHolder<ItemMsgCenterBinding>(binding)
}
