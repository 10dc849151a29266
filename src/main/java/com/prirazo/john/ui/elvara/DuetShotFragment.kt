/*
 * Shows one role's duet-shot cards in a paged list that supports pull-to-refresh and has empty and
 * error screens. The view model is built for this fragment. It loads pages from the card-detail
 * API for its role id. `initializeViews` wires that paging flow into `RoleCardBinder` and wires
 * the adapter's load and page events back to the refresh spinner. Cards whose ids appear in
 * `viewModel.removedIds` are filtered out before submission, and the list is re-filtered whenever
 * that list changes.
 */
package com.prirazo.john.ui.elvara

import android.content.res.Resources
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.filter
import app.context.AppContext
import app.elvara.callbacks.GiftRefreshListener
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.databinding.FragmentDuetShotBinding
import com.soleman.boylove.R
import app.base.ui.BaseBindingFragment
import app.base.ui.PagedViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.api.UserApiClient
import com.prirazo.john.bean.MyCard

class DuetShotFragment : BaseBindingFragment<FragmentDuetShotBinding>() {

    /**
     * The factory hands this fragment to `BotViewModelInitializer`, and `viewModels` keeps one
     * instance per fragment across configuration changes.
     */
    val viewModel: ShotViewModel by viewModels {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(ShotViewModel::class, BotViewModelInitializer(this@DuetShotFragment))
        }.build()
    }
    val adapter by lazy { RoleCardBinder(this, CardDiffCallback()) }

    override fun initializeViews() {
        binding.recyclerView.adapter = adapter.concatWithFooter(false)
        binding.refreshLayout.setColorSchemeColors(AppContext.getAppContext().getColor(R.color.common_EB4DE1))
        binding.refreshLayout.setOnRefreshListener(GiftRefreshListener(this))
        // The recycler view holds the footer-wrapped adapter, while the state layout and the
        // listeners below use the bare adapter.
        binding.stateLayout.bindAdapter(adapter)
        arguments?.let {
            if (it.getBoolean("is_wrap", false)) {
                binding.stateLayout.enableWrapMode()
            }
        }

        // The padding uses system density plus 0.5 so the value rounds to the nearest pixel. At
        // density 3.0 this gives 300.5, which becomes 300px.
        val isDetail = arguments?.getBoolean("is_detail", false) ?: false
        // Bottom padding of 100dp in detail mode
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            if (isDetail) (100 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0
        )
        // This lets cards scroll through the bottom padding instead of being clipped above it.
        binding.recyclerView.clipToPadding = false

        val loadStateListener: (CombinedLoadStates) -> Unit = {
            // A failed refresh may never produce a pages-updated event, so the spinner is stopped
            // here as well.
            if (it.refresh is LoadState.Error) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        adapter.addLoadStateListener(loadStateListener)

        val pagesUpdatedListener: () -> Unit = {
            binding.refreshLayout.isRefreshing = false
            // After a reload starts again from page 1, the list jumps back to the top.
            if (viewModel.currentPage == 1) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
        adapter.addOnPagesUpdatedListener(pagesUpdatedListener)

        adapter.removeListenersOnDestroy(viewLifecycleOwner, loadStateListener, pagesUpdatedListener)

        viewLifecycleOwner.lifecycleScope.launch {
            // `combine` waits until both flows have emitted, then emits again when either one
            // changes. `collectLatest` cancels an unfinished `submitData` once a newer filtered
            // value arrives.
            viewModel.getPagingData()
                // Hide cards whose ids are in the excluded list
                .combine(viewModel.removedIds) { pagingData, removedIds ->
                    pagingData.filter { removedIds.contains(it.cardId).not() }
                }
                .collectLatest {
                    adapter.submitData(it)
                }
        }

        binding.stateLayout.apply {
            // The empty screen's button uses `DuetShotLauncher`, and the error screen's retry
            // button uses `RefreshRoleListAction`.
            setState(ContentViewStateLayout.ContentViewState.EMPTY, ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.empty_co_shot),
                R.drawable.empty_box,
                getString(R.string.co_shot),
                true,
                DuetShotLauncher(this@DuetShotFragment)
            ))
            setState(ContentViewStateLayout.ContentViewState.ERROR, ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_chat_error),
                R.drawable.no_net,
                getString(R.string.retry),
                true,
                RefreshRoleListAction(this@DuetShotFragment)
            ))
        }

    }

    class ShotViewModel(val roleId: Int) : PagedViewModel<MyCard>() {
        /**
         * Each request sends the page, size and role id, together with a fixed type of 2.
         */
        override suspend fun fetchPage(page: Int, pageSize: Int) =
            UserApiClient.api.getMyCardDetail(
                mapOf(
                    "page" to page,
                    "size" to pageSize,
                    "role_id" to roleId,
                    "type" to 2,
                )
            )
    }


}
