/*
 * Shows a role's moment cards as a paged two-column grid, fed by a RobotMomentViewModel shared
 * with the host activity. setupViews combines the view model's paging data with its pageNumbers
 * set, drops any card whose cardId is in that set, and submits the result to MomentAdapter. A
 * MomentChangedEvent for the same roleId refreshes the list. The adapter sends delete taps to a
 * confirmation alert and image taps to RobotPreviewActivity, and the flip icon opens
 * MomentCardPreviewFragment.
 */
package com.prirazo.john.ui.elvara

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.paging.filter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.FlowBus
import app.bus.flowOf
import app.coroutine.launchSafety
import app.decoration.GridSpacingDecoration
import app.dialog.DialogHelper
import app.image.loadImage
import app.moment.MomentCardPreviewFragment
import app.robot.vm.RobotMomentViewModel
import app.elvara.callbacks.ConversationStarter
import app.util.MomentChangedEvent
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.bean.MomentCard
import com.prirazo.john.bean.MomentImage
import com.prirazo.john.databinding.AdapterMomentListBinding
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 角色动态界面
 */
class RobotMomentFragment2 :CommonLoadFragment<FragmentCommonLoadBinding, MomentCard>() {
    /**
     * The view model lives in the activity's ViewModelStore, so everything in that activity shares
     * one instance; the factory builds only RobotMomentViewModel, through RoleViewModelInitializer
     * given this fragment.
     */
    val viewModelLazy = createViewModelLazy(
        RobotMomentViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = {
            val builder = InitializerViewModelFactoryBuilder()
            val factoryBuilder = RoleViewModelInitializer(this)
            builder.addInitializer(
                RobotMomentViewModel::class,
                factoryBuilder
            )
            builder.build()
        }
    )
    /**
     * The first access creates the view model and calls requireActivity, so it must happen after
     * the fragment is attached.
     */
    val viewModel: RobotMomentViewModel get() = viewModelLazy.value
    override fun setupViews() {
        super.setupViews()
        //监听列表
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits again when either the paging data or pageNumbers changes, so adding a
            // cardId hides that card without reloading pages; for example, pageNumbers {7} drops
            // the card with cardId 7 from every page.
            viewModel.getPagingData().combine(viewModel.removedIds) { pagingData, blockedNumbers ->
                 pagingData.filter {
                    it.cardId !in blockedNumbers
                }
            }.collectLatest {
                // collectLatest cancels an unfinished submitData when newer filtered data arrives,
                // so only the latest data is shown.
                adapter.submitData(it)
            }
        }
        //收到当前角色的事件时刷新列表
        viewLifecycleOwner.lifecycleScope.launchSafety {
            FlowBus.flowOf<MomentChangedEvent>().collectLatest { event ->
               if(event.roleId == viewModel.roleId) {
                    adapter.refresh()
                }
            }
        }
    }

    override fun createAdapter(): BaseLoadAdapter<MomentCard, *> {
        val adapter = MomentAdapter()
        adapter.apply {
            // The preview gets the role id, the tapped position, and the list built from
            // snapshot(), with each entry mapped to an unlocked CardItemInfo.
            onPreviewClick={ item ,position->
                item?.let {
                    run {
                      RobotPreviewActivity.Launcher.start(
                            requireActivity(),
                           viewModel.roleId,
                            position,
                            snapshot().filterNotNull().toList().map {  CardItemInfo(it.imgUrl,it.cardId,isUnlock = true) }
                        )
                    }
                }
            }
            // MomentDeleteAlertBuilder builds the alert from this fragment and the tapped card.
            onDeleteClick={ item ,_->
                DialogHelper.showCommonAlert(
                    requireContext(),
                    MomentDeleteAlertBuilder(this@RobotMomentFragment2, item)
                )
            }
        }
        return adapter
    }
    /**
     * The adapter is an inner class so the flip handler can reach the fragment's activity; two
     * cards are the same item when their cardId matches, and unchanged only when the whole card is
     * equal.
     */
    inner class MomentAdapter :
        BaseLoadAdapter<MomentCard, AdapterMomentListBinding>(object : DiffUtil.ItemCallback<MomentCard>() {
            override fun areContentsTheSame(oldItem: MomentCard, newItem: MomentCard): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: MomentCard, newItem: MomentCard): Boolean {
                return oldItem.cardId == newItem.cardId
            }
        }) {
        // Both callbacks stay null until createAdapter sets them, and taps do nothing before then.
        var onDeleteClick : ((MomentCard,Int)->Unit)? =null
        var onPreviewClick : ((MomentCard?,Int)->Unit)? =null
        override fun bindItem(
            holder: BindingViewHolder<AdapterMomentListBinding>,
            item: MomentCard?,
            binding: AdapterMomentListBinding,
            position:Int
        ) {
            // Null items are skipped; only loaded cards get an image and listeners.
            item?.let { card ->
                binding.ivImage.loadImage(card.imgUrl)
                binding.ivDelete.setOnClickListener {
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onDeleteClick?.invoke(card,currentPosition)
                    }
                }

                binding.ivImage.setOnClickListener{
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onPreviewClick?.invoke(card,currentPosition)
                    }
                }



                binding.ivFlip.setOnClickListener {
                    val dialogFragment = MomentCardPreviewFragment()
                    // The flip preview gets a one-element images list built from this card, with
                    // imgUrl used as both url and wholeUrl, and the card's chatRec under chatRec.
                    dialogFragment.setArguments( bundleOf( "images" to arrayListOf(MomentImage(imgId = card.cardId, url = card.imgUrl, wholeUrl = card.imgUrl, chatRec = card.chatRec)),"records" to card.chatRec))
                    dialogFragment.show(requireActivity().supportFragmentManager)
                }

            }
        }

    }
    override fun getPagingFlow(): PagedViewModel<MomentCard> {
        // The base class pages from this same shared view model.
        return viewModel
    }

    /**
     * Puts the state layout into EMPTY with the no_moment text, the empty_box icon, and a visible
     * get button handled by ConversationStarter.
     */
    override fun onListReady() {
        super.onListReady()
        binding.stateLayout.showState(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
               message = getString(R.string.no_moment),
               iconRes = R.drawable.empty_box,
               buttonText = getString(R.string.get),
               showButton = true,
               onButtonClick = ConversationStarter(this)
           )
        )
    }
    override fun setupRecyclerView() {
        val spanCount = 2
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        // Converts dp to pixels as dp × system density + 0.5, truncated, which rounds to the
        // nearest pixel; at density 3.0, 6dp gives 18.5 → 18 px and 0dp gives 0.5 → 0.
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            )
        )
        // The padding is 6dp on the sides, 15dp on top and 100dp at the bottom; at density 2.0
        // these are 12, 30 and 200 px.
        binding.recyclerView.setPadding(
            (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (100 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        )
        // With no item animator, refreshes and filtered-out cards change the grid without move or
        // fade animations.
        binding.recyclerView.itemAnimator = null
    }
}
