/*
 * Shows the user's collected chats as a paged list that opens a conversation on tap and hands a
 * swiped chat to the view model for deletion. Paging data from the activity-scoped
 * ChatCollectViewModel is combined with its excludedIds flow, so items whose ids are excluded are
 * filtered out before submitData. Several FlowBus events trigger adapter.refresh, and two of them
 * also show the swipe-refresh spinner first. CommonLoadFragment calls the overridden hooks
 * setupViews, createAdapter, getPagingFlow, setupRecyclerView and onListReady.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.coroutine.launchSafety
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.FlowBus
import app.bus.flowOf
import app.chat.ChatEvent
import app.util.InitialRefreshEvent
import app.util.RefreshOnChangeEvent
import app.util.RefreshRequestEvent
import app.util.RetryRefreshEvent
import app.swipe.SwipeHelper
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.base.widget.FixedRecyclerView
import com.prirazo.john.bean.ChatListBean
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.prirazo.john.ui.chat.ConversationActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ChatCollectFragment : CommonLoadFragment<FragmentCommonLoadBinding, ChatListBean>() {
    /**
     * activityViewModels gives this fragment the same instance as its host activity, so
     * excludedIds and paging state outlive this fragment's view.
     */
    private val viewModel: ChatCollectViewModel by activityViewModels()
    override fun setupViews() {
        super.setupViews()
        // collectLatest cancels a still-running handler when a newer event of the same type
        // arrives; the spinner is turned on before the refresh call.
        viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.flowOf(InitialRefreshEvent::class.java).collectLatest {
                refreshLayout.isRefreshing=true
                adapter.refresh()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.flowOf(RefreshOnChangeEvent::class.java).collectLatest {
                refreshLayout.isRefreshing=true
                adapter.refresh()
            }
        }
        // combine emits again whenever either the paging data or the excluded id set changes, so
        // the list is re-filtered without a new network load; with excludedIds {7}, the item with
        // id 7 is dropped from every page.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getPagingData()
                .combine(viewModel.removedIds) { pagingData, excludedIds ->
                    pagingData.filter { it.id !in excludedIds }
                }
                .collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Chat events are received here without further handling
            FlowBus.flowOf(ChatEvent::class.java).collectLatest { }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the initial and on-change events, retry and refresh requests call refresh
            // without turning the spinner on.
            FlowBus.flowOf(RefreshRequestEvent::class.java).collectLatest {
                adapter.refresh()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.flowOf(RetryRefreshEvent::class.java).collectLatest {
                adapter.refresh()
            }
        }
        val swipeCallback = SwipeHelper(object : SwipeHelper.Callback {
            override fun getSwipeFlags(
                recyclerView: FixedRecyclerView,
                holder: RecyclerView.ViewHolder
            ): Int {
                return 1
            }

            override fun onSwiped(holder: RecyclerView.ViewHolder) {
                // bindingAdapterPosition is NO_POSITION while the holder is being rebound, and a
                // stale position may exceed the current count, so both cases return before the
                // snapshot is indexed.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
                val currentList = adapter.snapshot()
                val chatList = currentList.items[position]
                val name = chatList.name
                val chatId = chatList.id
                // Only the chat id goes to the shared view model.
                viewModel.viewModelScope.launchSafety { ChatDeleteJob(chatId, viewModel).run() }
            }
        })

        // 关联到RecyclerView
        swipeCallback.attachToRecyclerView(recyclerView)
    }

    override fun createAdapter(): BaseLoadAdapter<ChatListBean, *> = ChatListAdapter().apply {
        // A tapped chat opens ConversationActivity with its id passed under the "bot_id" extra.
        loadListener = { chatlistbean, _ ->
            val intent = Intent(this@ChatCollectFragment.context, ConversationActivity::class.java)
            intent.putExtras(bundleOf("bot_id" to chatlistbean.id))
            this@ChatCollectFragment.startActivity(intent)
        }
    }

    /**
     * The base class pulls its paging source from the same activity-scoped view model.
     */
    override fun getPagingFlow(): PagedViewModel<ChatListBean> = viewModel

    /** setupViews submits the id-filtered stream itself, so the base's plain stream is not collected. */
    override fun observeDataStream() {}
    override fun onListReady() {
        super.onListReady()
        // The EMPTY config shows the no-collection text with an explore button handled by
        // MainActivityLauncher, while the ERROR config offers a retry that refreshes the list.
        stateLayout.setState(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_collect_list),
                com.soleman.boylove.R.drawable.empty_chat,
                getString(R.string.explore_now),
                true,
                MainActivityLauncher(this)
            )
        )

        stateLayout.setState(
            ContentViewStateLayout.ContentViewState.ERROR,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_chat_error),
                com.soleman.boylove.R.drawable.no_net,
                getString(R.string.retry),
                true,
                { adapter.refresh() }
            )
        )
    }

    override fun setupRecyclerView() {
        // A plain vertical LinearLayoutManager lays out the list, one chat per row.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }
}
