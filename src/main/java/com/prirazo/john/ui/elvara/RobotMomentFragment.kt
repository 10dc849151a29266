/*
 * Shows a bot's moment cards in a paged two-column image grid, using a view model scoped to the
 * activity. The view model's paging data is filtered against a flow of hidden card ids before it
 * reaches the adapter. A bus event with a matching role id reloads every page. Tapping a card
 * opens a preview built from the adapter's current snapshot. The delete icon asks for confirmation
 * and then launches a removal job in the view model's scope.
 */
package com.prirazo.john.ui.elvara

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.filter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.FlowBus
import app.bus.flowOf
import app.elvara.callbacks.OpenConversationAction
import app.click.ClickHelper
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.bean.MomentCard
import com.prirazo.john.databinding.AdapterMomentListBinding
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.decoration.GridSpacingDecoration
import app.dialog.showCommonAlert
import app.image.loadImage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.util.CoroutineLauncher
import app.util.IntPair
import app.robot.vm.RobotMomentViewModel

class RobotMomentFragment: CommonLoadFragment<FragmentCommonLoadBinding, MomentCard>() {
    /**
     * The factory runs only when the activity holds no instance yet, so every fragment in that
     * activity shares the first one, built from that fragment's "bot_id" argument or 0 when it is
     * absent.
     */
    val viewModel by activityViewModels<RobotMomentViewModel> {
        viewModelFactory {
            initializer {
                RobotMomentViewModel(arguments?.getInt("bot_id", 0) ?: 0)
            }
        }
    }

    override fun setupViews() {
        super.setupViews()

        binding.stateLayout.showLoading()

        // combine emits again whenever the paging data or the hidden-id set changes, so a removed
        // card disappears without a reload; collectLatest cancels a submit that a newer emission
        // replaces.
        viewLifecycleOwner.lifecycleScope.launch {
            // cards whose ids are in the list are hidden
            viewModel.getPagingData().combine(viewModel.removedIds) { pagingData, pageNumber ->
                pagingData.filter {
                    !pageNumber.contains(it.cardId)
                }
            }.collectLatest {
                adapter.submitData(it)
            }
        }

        // Collection runs in the view's lifecycle scope, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchSafety {
            // reload when an event for this bot arrives
            FlowBus.instance.flowOf(IntPair::class.java).collectLatest {
                // Events for other role ids are ignored; a match reloads all pages from the start.
                if (it.first == viewModel.roleId) {
                    adapter.refresh()
                }
            }
        }
    }

    override fun getPagingFlow(): PagedViewModel<MomentCard> = viewModel

    override fun createAdapter() = MomentAdapter(MomentCardDiffCallback()).apply {
        // A null item does nothing; otherwise the preview receives every loaded non-null card in
        // adapter order plus the tapped position.
        retryAction = { item: MomentCard?, position: Int ->
            item?.apply {
                RobotPreviewActivity.Launcher.start(
                    requireActivity(), viewModel.roleId, position,
                    snapshot().filterNotNull().toList().map { CardItemInfo(it.imgUrl, it.cardId, isUnlock = true) }, isMoment = true
                )
            }
        }

        // Only the confirm button launches a removal; dismissing the dialog leaves the card in
        // place.
        loadListener = { item: MomentCard, _: Int ->
            showCommonAlert(requireContext()) {
                setMessage(getString(R.string.remove_moment_confirm))

                setConfirmButton(getString(R.string.delete)) {
                    // The job runs in the activity-scoped view model's scope, so closing the
                    // dialog or destroying this fragment's view does not cancel it.
                    viewModel.removeMoment(item.cardId)
                }
            }
        }
    }

    override fun onListReady() {
        super.onListReady()

        // Sets up the empty state with a message, an image and a "get" button wired to
        // OpenConversationAction for this fragment.
        binding.stateLayout.showState(
            ContentViewStateLayout.ContentViewState.EMPTY, ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_moment),
                R.drawable.empty_box,
                getString(R.string.get), true,
                OpenConversationAction(this)
            )
        )
    }

    override fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // dp values converted to pixels
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt(),
                (0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        // Uses the system display metrics; at density 3 the 100 dp bottom padding becomes 300 px
        // below the last row.
        binding.recyclerView.setPadding(
            (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt(),
            (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (100 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        )
        // Without an item animator, changes such as a filtered-out card apply with no add, remove
        // or change animation.
        binding.recyclerView.itemAnimator = null
    }

    inner class MomentAdapter(diffCallback: DiffUtil.ItemCallback<MomentCard>) :
        BaseLoadAdapter<MomentCard, AdapterMomentListBinding>(diffCallback) {
        override fun bindItem(holder: BindingViewHolder<AdapterMomentListBinding>,
                              item: MomentCard?,
                              binding: AdapterMomentListBinding,
                              position: Int) {
            // A null item binds nothing.
            if (item == null) return

            binding.ivImage.loadImage(item.imgUrl)

            // Listeners are set again on each bind, so they carry the item this holder currently
            // shows; the preview reads the holder's position at tap time, as rows can move
            // without a rebind.
            binding.ivDelete.setOnClickListener(ClickHelper.OnClick(MomentCardClickAction(this, item, position)))

            binding.ivImage.setOnClickListener(ClickHelper.OnClick {
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    MomentCardLongClickAction(this, item, currentPosition).invoke(it)
                }
            })

            binding.ivFlip.visibility = View.GONE
        }
    }
}
