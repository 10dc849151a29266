/*
 * Shows CreateRoleCache drafts in a paged two-column grid whose data comes from a CrPagingSource
 * view model. The overridden base-fragment hooks set spacing and margin, configure the empty and
 * error states, and reload the list when a RefreshEvent arrives. The inner adapter binds each
 * draft to a card that opens its preview.
 */
package app.createrole

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.FlowBus
import app.bus.flowOf
import app.click.ViewClick
import app.coroutine.launchSafety
import app.rolelist.CrPagingSource
import app.util.RefreshEvent
import app.decoration.GridSpacingDecoration
import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.base.util.ContentViewStateLayout.ContentViewState
import com.prirazo.john.base.util.ContentViewStateLayout.ContentViewStateConfig
import com.prirazo.john.databinding.AdapterCrListBinding
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class CrDraftFragment : CommonLoadFragment<FragmentCommonLoadBinding, CreateRoleCache>() {

    private val viewModel by viewModels<CrPagingSource>()

    override fun getPagingFlow(): PagedViewModel<CreateRoleCache> = viewModel

    override fun createAdapter() = RoleCacheAdapter()

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rv.addItemDecoration(
            GridSpacingDecoration(
                (Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt(),
                (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            )
        )
        binding.rv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The 12dp top margin uses the same rounding: at density 3 it is 36.5, truncated to
            // 36.
            topMargin = (12 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
    }

    override fun onListReady() {
        super.onListReady()
        // The empty state fills the error-named text, image and action fields. Pressing its action
        // button runs ChargeClickHandler.
        binding.stateLayout.setStateConfig(
            state = ContentViewState.EMPTY,
            config = ContentViewStateConfig(
                message = getString(R.string.no_role_list),
                iconRes = R.drawable.empty_chat,
                buttonText = getString(R.string.app_get),
                showButton = true,
                onButtonClick = ChargeClickHandler(this),
            ),
        )
        // The error state has its own text, image and retry label. Pressing its action runs
        // UserInfoChangeHandler.
        binding.stateLayout.setStateConfig(
            state = ContentViewState.ERROR,
            config = ContentViewStateConfig(
                message = getString(R.string.no_chat_error),
                iconRes = R.drawable.no_net,
                buttonText = getString(R.string.retry),
                showButton = true,
                onButtonClick = UserInfoChangeHandler(this),
            ),
        )
    }

    override fun setupViews() {
        super.setupViews()
        // Reload the list whenever a refresh event is posted.
        lifecycleScope.launchSafety {
            // collectLatest cancels a refresh that is still running when a newer event arrives.
            // lifecycleScope stops the collection when the fragment's lifecycle is destroyed.
            FlowBus.flowOf(RefreshEvent::class.java).collectLatest {
                adapter.refresh()
            }
        }
    }

    inner class RoleCacheAdapter : BaseLoadAdapter<CreateRoleCache, AdapterCrListBinding>(
        object : DiffUtil.ItemCallback<CreateRoleCache>() {
            /**
             * Full equality decides whether a visible card must be rebound.
             */
            override fun areContentsTheSame(oldItem: CreateRoleCache, newItem: CreateRoleCache): Boolean =
                oldItem == newItem

            /**
             * A row's identity is its roleId, so two drafts with the same roleId are treated as
             * the same row.
             */
            override fun areItemsTheSame(oldItem: CreateRoleCache, newItem: CreateRoleCache): Boolean =
                oldItem.roleId == newItem.roleId
        }
    ) {
        override fun bindItem(
            holder: BindingViewHolder<AdapterCrListBinding>,
            item: CreateRoleCache?,
            binding: AdapterCrListBinding,
            position: Int,
        ) {
            // For a null item nothing is set, so the row's views keep whatever they showed before.
            item?.let {
                // The cover comes from the last card: its localPath when that is non-empty,
                // otherwise its url. With no cards it is an empty string.
                binding.ivCover.stopShimmerOnLoad(
                    it.cardList.lastOrNull()?.localPath?.ifEmpty { it.cardList.lastOrNull()?.url } ?: ""
                )
                binding.tvIntroduction.text = it.introduction
                binding.tvNickName.text = it.nickName
                // Every row here is a draft, so the status view is always hidden and the draft
                // marker is always shown.
                binding.statusView.visibility = View.GONE
                binding.draftView.visibility = View.VISIBLE
                // A click opens this draft in CRPreviewActivity through PreviewClickListener, with
                // this fragment as the caller.
                binding.root.setOnClickListener(ViewClick.Listener(PreviewClickListener(this@CrDraftFragment, it)))
            }
        }
    }
}
