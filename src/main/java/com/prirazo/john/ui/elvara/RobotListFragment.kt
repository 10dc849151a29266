/*
 * Shows a bot's cards as a paged two-column grid on top of CommonLoadFragment, which reads data
 * from pagingFlow and the adapter from createAdapter. Tapping an unlocked card opens
 * RobotPreviewActivity, and tapping a locked one starts an unlock coroutine on
 * RobotDetailViewModel. Unlock results arrive over FlowBus as CardListState events, which flip
 * isUnlock on the loaded cards and rebind the list. Both view models are scoped to the host
 * activity, so other fragments in that activity get the same instances.
 */
package com.prirazo.john.ui.elvara

import android.content.res.Resources
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.bus.FlowBus
import app.elvara.callbacks.RobotBackPressAction
import app.click.ViewClickListeners
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.databinding.AdapterBotListBinding
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.soleman.boylove.R
import app.image.UserUtil
import app.image.loadBlurredImage
import app.image.loadImage
import app.coroutine.launchSafety
import app.decoration.GridSpacingDecoration
import kotlinx.coroutines.flow.collectLatest
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.util.CardListState
import app.util.CoroutineLauncher
import app.robot.vm.RobotDetailViewModel
import app.robot.vm.RobotListViewModel
import app.robot.vm.RobotUnlockSpecificCardCoroutine

class RobotListFragment : CommonLoadFragment<FragmentCommonLoadBinding, CardItemInfo>() {

    /**
     * The factory with BotRecordInitializer runs only when the activity has no RobotListViewModel
     * yet, otherwise the existing one is reused; it supplies botId and the paged cards.
     */
    private val cardViewModel by activityViewModels<RobotListViewModel> {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(RobotListViewModel::class, BotRecordInitializer(this@RobotListFragment))
        }.build()
    }
    /**
     * Built the same way with BotIdInitializer and used here only to run card unlocks.
     */
    private val collectionViewModel by activityViewModels<RobotDetailViewModel> {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(RobotDetailViewModel::class, BotIdInitializer(this@RobotListFragment))
        }.build()
    }

    override fun setupViews() {
        super.setupViews()
        // Listens for unlock results as long as the fragment's lifecycleScope lives; each
        // CardListState carries the ids to mark.
        lifecycleScope.launchSafety {
            FlowBus.on<CardListState>().collectLatest { response ->
                // 将 adapter 中对应的卡片标记为已解锁
                response.ids.forEach { liveId ->
                    adapter.snapshot().forEach { item ->
                        if (item != null && item.id == liveId) {
                            // Mutates the loaded object in place; ids with no loaded card are
                            // ignored and null snapshot entries are skipped.
                            item.isUnlock = true
                        }
                    }
                }
                // Needed because the items were changed in place instead of being submitted as a
                // new list, so no diff would see the change; this rebinds every row with its new
                // lock state.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun createAdapter(): BaseLoadAdapter<CardItemInfo, *> {
        val adapter = CardListAdapter(CardItemDiffCallback())
        // Invoked from CardListAdapter with the tapped card and the position it was bound at; a
        // null card does nothing.
        adapter.retryAction = { response, position ->
            //点击卡片查看大图
            if (response != null) {
                if (response.isUnlock) {
                    // Copies every loaded card, not only the tapped one, marking each unlocked
                    // with intimacyValue and point set to 0, and drops null entries.
                    val unlockedCards = adapter.snapshot().mapNotNull { card ->
                        card?.let {
                            CardItemInfo(
                                cardUrl = it.cardUrl,
                                id = it.id,
                                intimacyValue = 0,
                                isUnlock = true,
                                point = 0
                            )
                        }
                    }
                    unlockedCards.toList()
                    // Receives the bot id from the shared list view model, the tapped adapter
                    // position and the loaded items of the current snapshot.
                    RobotPreviewActivity.Launcher.start(
                        requireActivity(),
                        cardViewModel.botId,
                        position,
                        adapter.snapshot().items
                    )
                } else {//点击后先去解锁
                    // Nothing changes locally here; in this fragment a card only turns unlocked
                    // when a CardListState event reaches the collector in setupViews.
                    lifecycleScope.launchSafety {
                        val viewModel = collectionViewModel
                        val cardId = response.id
                        // A non-positive id throws IllegalArgumentException inside this coroutine
                        // before any unlock starts.
                        require(cardId > 0) { "卡片ID必须为正数" }
                        // Runs in the activity-scoped view model's viewModelScope, so the unlock
                        // is not cancelled when this fragment's lifecycleScope ends.
                        CoroutineLauncher.launch(viewModel.viewModelScope) {
                            viewModel.RobotUnlockSpecificCardCoroutine(cardId)
                        }
                    }
                }
            }
        }
        return adapter
    }

    /**
     * Paged source read by CommonLoadFragment; it is the same shared RobotListViewModel.
     */
    override fun getPagingFlow(): PagedViewModel<CardItemInfo> = cardViewModel

    override fun onListReady() {
        super.onListReady()
        // After the base setup, configures the empty-state view with the no_character message, the
        // empty_box image, a retry button label, and RobotBackPressAction bound to this fragment
        // as the last argument.
        binding.stateLayout.setStateConfig(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                message = getString(R.string.no_character),
                iconRes = R.drawable.empty_box,
                buttonText = getString(R.string.retry),
                false,
                RobotBackPressAction(this)
            )
        )
    }

    /**
     * Sizes below turn dp into px with the system display density, adding 0.5 to round: at density
     * 3, 6dp is 18.5 and becomes 18 px, 100dp becomes 300 px, and 0dp vertical spacing gives 0.
     * The padding is 6, 15, 6 and 100 dp for left, top, right and bottom, taken from
     * Resources.getSystem(), not the fragment's context.
     */
    override fun setupRecyclerView() {
        // 设置 GridLayoutManager，两列布局
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager

        // 添加间距
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                spacingHorizontal = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt(),
                spacingVertical = (0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        // 设置列表内边距
        binding.recyclerView.setPadding(
            (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt(),
            (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (100 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        )
        // 禁用默认动画
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Binds CardItemInfo rows to AdapterBotListBinding and hands clicks to the inherited
     * retryAction.
     */
    class CardListAdapter(
        callback: DiffUtil.ItemCallback<CardItemInfo>,
    ) : BaseLoadAdapter<CardItemInfo, AdapterBotListBinding>(callback) {

        override fun bindItem(
            holder: BindingViewHolder<AdapterBotListBinding>,
            item: CardItemInfo?,
            binding: AdapterBotListBinding,
            position: Int
        ) {
            // A null item returns early, so the recycled row keeps whatever it was last bound to.
            val itemInfo = item ?: return
            binding.run {
                val hotText = tvHot
                val imageView = ivImage
                val diamondText = tvDiamond
                val intimacy = itemInfo.intimacyValue
                val proIntimacy = itemInfo.proIntimacyValue
                val point = itemInfo.point

                // Locked cards show the lock overlay, the diamond cost and a blurred image, and
                // unlocked ones show only the plain image.
                flLock.visibility = if (!itemInfo.isUnlock) View.VISIBLE else View.GONE
                llDiamond.visibility = if (!itemInfo.isUnlock) View.VISIBLE else View.GONE
                // isAnyRoleGroup() also picks hotText's value: when false the vip layout shows
                // with intimacyValue, and when true it hides and proIntimacyValue is shown.
                flVip.visibility = if (!UserUtil.isAnyRoleGroup()) View.VISIBLE else View.GONE
                if (itemInfo.isUnlock) {
                    imageView.loadImage(itemInfo.cardUrl)
                } else {
                    imageView.loadBlurredImage(itemInfo.cardUrl)
                }
                hotText.text = if (!UserUtil.isAnyRoleGroup()) intimacy.toString() else proIntimacy.toString()
                // hotText hides when the chosen value is 0 or below.
                hotText.visibility = if (!UserUtil.isAnyRoleGroup()) {
                    if (intimacy > 0) View.VISIBLE else View.GONE
                } else {
                    if (proIntimacy > 0) View.VISIBLE else View.GONE
                }
                // 设置钻石消耗
                diamondText.text = point.toString()
                diamondText.visibility = if (point > 0) View.VISIBLE else View.GONE
                // 设置"或"字的显示：当hotText和diamondText都显示时显示
                tvOr.visibility = if (hotText.isVisible && point > 0) View.VISIBLE else View.GONE
                // The listener captures the itemInfo and position of this bind, and the next bind
                // of the row replaces it.
                root.setOnClickListener(ViewClickListeners.ClickListenerWrapper {
                    retryAction?.invoke(itemInfo, position)
                })
            }
        }
    }
}
