/*
 * Shows a role's cards in a two-column paged grid and hides any card whose id is in the
 * viewModel's ownedCardIds. The paging flow and the owned-id flow are combined, filtered and
 * handed to the adapter. The adapter reloads when an IntPair posted on FlowBus has this role's id
 * as its first value, or when the error state's retry button is pressed. The empty state's button
 * opens RobotDetailActivity for the same role.
 */
package app.mine

import android.content.res.Resources
import androidx.lifecycle.lifecycleScope
import androidx.paging.filter
import androidx.recyclerview.widget.GridLayoutManager
import app.bus.FlowBus
import app.bus.flowOf
import app.coroutine.launchSafety
import app.base.ui.BaseLoadAdapter
import app.base.ui.PagedViewModel
import app.decoration.GridSpacingDecoration
import app.util.IntPair
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.bean.MyCard
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.base.ui.CommonLoadFragment

// dp 转 px
private inline val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

/**
 * 角色的卡牌list
 */
class RoleCardFragment : CommonLoadFragment<FragmentCommonLoadBinding, MyCard>() {
    // A missing key gives -1, while missing arguments give 0, so the two cases produce different
    // ids.
    val roleId: Int by lazy { arguments?.getInt("role_id", -1) ?: 0 }
    val viewModel: RolePagingSource by lazy { RolePagingSource(this) }
    override fun createAdapter(): BaseLoadAdapter<MyCard, *> = RoleCardAdapter(this, RoleCardDiffCallback())
    override fun getPagingFlow(): PagedViewModel<MyCard> = viewModel
    override fun initializeViews() {
        super.initializeViews()
        viewLifecycleOwner.lifecycleScope.launchSafety {
            FlowBus.flowOf<IntPair>().collectLatest {
                // Events for other roles are ignored, and collection stops when the view's
                // lifecycle ends.
                if (it.first == roleId) adapter.refresh()
            }
        }
    }
    override fun onListReady() {
        super.onListReady()
        stateLayout.setState(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                message = getString(R.string.role_no_cards),
                iconRes = R.drawable.empty_box,
                buttonText = getString(R.string.go_unlock),
                showButton = true,
                onButtonClick = { RobotDetailActivity.Launcher.launch(roleId, requireActivity()) }
            )
        )

        stateLayout.setState(
            ContentViewStateLayout.ContentViewState.ERROR,
            ContentViewStateLayout.ContentViewStateConfig(
                message = getString(R.string.no_chat_error),
                iconRes = R.drawable.no_net,
                buttonText = getString(R.string.retry),
                showButton = true,
                onButtonClick = { adapter.refresh() }
            )
        )
    }

    override fun observeDataStream() {
        viewLifecycleOwner.lifecycleScope.launchSafety {
            // combine emits again when either flow changes, so a newly owned card drops out
            // without reloading pages. For example, with owned ids {3, 5} and a page holding cards
            // 3, 4 and 5, only card 4 is shown.
            combine(viewModel.getPagingData(), viewModel.removedIds) { pagingData, ownedCardIds ->
                // 过滤掉 id 在 ownedCardIds 中的卡牌
                pagingData.filter { card -> card.cardId !in ownedCardIds }
            }.collectLatest {
                // collectLatest cancels an unfinished submit when a newer filtered snapshot
                // arrives.
                adapter.submitData(it)
            }
        }
    }



    override fun setupRecyclerView() {
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Sizes go through the dp extension, which scales by system density and rounds: at density
        // 3, 6.dp is 18.5, truncated to 18 px.
        recyclerView.addItemDecoration(GridSpacingDecoration(6.dp, 0.dp))
        recyclerView.setPadding(6.dp, 15.dp, 6.dp, 100.dp)
        recyclerView.itemAnimator = null
    }

}
