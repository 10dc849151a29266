/*
 * Shows the user's chat list as a paged RecyclerView fed by an activity-scoped view model, with a
 * timed ad banner, bus-driven refreshes and swipe-to-delete. setupViews wires everything: it
 * computes banner visibility, subscribes to bus events that call adapter.refresh, and combines the
 * paging flow with the view model's id list so listed ids are dropped before submitData. Swiping a
 * row calls deleteBot on the view model. onListReady registers the empty and error states, whose
 * buttons open the main screen or retry the load.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.prirazo.john.ui.MainActivity
import android.content.Intent
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdState
import ads.triggerChatTimer
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.FlowBus
import app.bus.flowOf
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.UserUtil
import app.swipe.SwipeHelper
import app.chat.ChatEvent
import app.util.RefreshEvent
import app.util.RefreshOnEvent
import app.util.ReloadEvent
import app.click.click
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.base.widget.FixedRecyclerView
import com.prirazo.john.bean.ChatListBean
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.prirazo.john.ui.chat.ConversationActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ads.AdPosition
import ads.AdQuota

class ChatListFragment : CommonLoadFragment<FragmentCommonLoadBinding, ChatListBean>() {

    /**
     * Scoped to the activity, so this instance and its paging data are shared with anything else
     * in that activity using this view model class.
     */
    private val viewModel by activityViewModels<ChatListApiRequest>()

    override fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun setupViews() {
        super.setupViews()
        // The ad banner is shown only once the chat page interval has passed since it was last shown
        binding.b.isVisible =
            AppPrefs.showChatTime.let { showTime ->
                (System.currentTimeMillis() - showTime) > (AppPrefs.userInfo?.adChatPageInterval ?:
                Int.MAX_VALUE) * 1000L
            } && !AdQuota.isEnabled(AdPosition.CHAT)
        binding.b.click {
            // Cancelling the previous job keeps a single timer running, and the new one runs in
            // AppScope so it outlives this fragment.
            AdState.fetchJob?.cancel()
            AdState.fetchJob = AppScope.launchSafety { triggerChatTimer() }
            binding.b.visibility = View.GONE
            lifecycleScope.launchSafety { ChatListAdLoader(this@ChatListFragment).tryShowAd() }
        }
        viewLifecycleOwner.lifecycleScope.launchSafety {
            // collectLatest recomputes visibility on every timer emission, using the same interval
            // check as above plus the emitted flag.
            AdState.chatTimerState.collectLatest {
                binding.b.isVisible = it && (System.currentTimeMillis() - AppPrefs.showChatTime) >
                        (AppPrefs.userInfo?.adChatPageInterval?:Int.MAX_VALUE)*1000L &&
                        !AdQuota.isEnabled(AdPosition.CHAT)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.flowOf<RefreshEvent>().collectLatest {
                // Unlike ReloadEvent below, this shows the pull-to-refresh spinner before
                // reloading.
                refreshLayout.isRefreshing = true
                adapter.refresh()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.flowOf<ReloadEvent>().collectLatest {
                adapter.refresh()
            }
        }

        // Bots whose ids are in the view model's list are filtered out of the paged data
        viewLifecycleOwner.lifecycleScope.launch {
            // combine re-filters on every emission of either flow, so a change to the id list
            // hides rows without a new load.
            viewModel.getPagingData().combine(viewModel.removedIds) { pagingData, pageNumberRequested ->
                pagingData.filter { !pageNumberRequested.contains(it.id) }
            }.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.flowOf<ChatEvent>().collectLatest {
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.flowOf<RefreshOnEvent>().collectLatest {
                adapter.refresh()
            }
        }
        recyclerView.let { recyclerView ->
            val helper = SwipeHelper(
                object : SwipeHelper.Callback {
                    private val handler = Handler(Looper.getMainLooper())
                    private val eraseCallback = EnableRefreshRunnable(this@ChatListFragment)
                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
                        // A recycled or removed holder can report -1 or a stale index, so the
                        // position is checked against itemCount before indexing the snapshot.
                        if (viewHolder.bindingAdapterPosition >= 0 && viewHolder.bindingAdapterPosition < adapter.itemCount) {
                            val model = adapter.snapshot().items[viewHolder.bindingAdapterPosition]
                            val title = model.name
                            viewModel.viewModelScope.launchSafety { deleteBot(model.id, viewModel) }
                        }
                    }

                    override fun getSwipeFlags(
                        recyclerView: FixedRecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ): Int {
                        // The first row returns 0 and so cannot be swiped.
                        return if (viewHolder.bindingAdapterPosition == 0) 0 else 1
                    }

                    override fun onChildDraw(
                        canvas: Canvas?,
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ) {
                        // Pull-to-refresh is disabled while a row is dragged. Removing then
                        // reposting the callback means it runs only 500 ms after the last draw
                        // call.
                        refreshLayout.isEnabled = false
                        handler.removeCallbacks(eraseCallback)
                        handler.postDelayed(eraseCallback, 500)
                    }
                })
            helper.attachToRecyclerView(recyclerView)
        }
    }

    override fun createAdapter(): BaseLoadAdapter<ChatListBean, *> = ChatListAdapter().apply {
        // Tapping a row opens the conversation screen with the item's id as the "bot_id" extra.
        loadListener = {item, position ->
            val intent = Intent(context, ConversationActivity::class.java)
            val bundle = bundleOf("bot_id" to item.id,)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun getPagingFlow(): PagedViewModel<ChatListBean> = viewModel

    /** setupViews submits the id-filtered stream itself, so the base's plain stream is not collected. */
    override fun observeDataStream() {}


    override fun onListReady() {
        super.onListReady()
        // The empty state's button opens MainActivity, and the error state's button retries by
        // refreshing the adapter.
        stateLayout.setState(ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(getString(R.string.no_chat_list), R.drawable.empty_chat, getString(
                            R.string.explore_now
                        ), true, {
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }),
        )

        stateLayout.setState(ContentViewStateLayout.ContentViewState.ERROR,
            ContentViewStateLayout.ContentViewStateConfig(getString(R.string.no_chat_error), R.drawable.no_net, getString(
                    R.string.retry
                ), true, {
                adapter.refresh()
            })
        )
    }

}
