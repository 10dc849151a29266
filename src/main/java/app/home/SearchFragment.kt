/*
 * Shows search results as a paged two-column grid of role cards, with the activity-scoped
 * SearchViewModel serving as both the paging source and the search trigger. When the view model's
 * searchFinished flow emits true, the adapter reloads and the layout shows its loading state.
 * onListReady puts the layout into the empty state, with a retry action that does the same reload.
 * Each card binds the name, counts, description and tag chips. Tapping a tag opens a new search,
 * and tapping the card reports an event and opens the detail screen.
 */
package app.home

import android.annotation.SuppressLint
import android.content.res.Resources
import android.icu.text.DecimalFormat
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.click.ClickListeners.ClickListenerWrapper
import app.coroutine.launchSafety
import app.decoration.GridSpacingDecoration
import app.viewmodel.SearchViewModel
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.databinding.AdapterHomeBinding
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.renvano.belova_base.ui.HorizontalRecyclerView
import com.bravonor.shape.widget.ShapeTextView
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class SearchFragment : CommonLoadFragment<FragmentCommonLoadBinding, RoleListData>() {

    /**
     * activityViewModels returns the host activity's instance, so a search started elsewhere in
     * that activity drives this list.
     */
    private val viewModel: SearchViewModel by activityViewModels()

    override fun setupViews() {
        super.setupViews()
        viewLifecycleOwner.lifecycleScope.launchSafety {
            // Emissions of false are ignored. collectLatest drops a handler still running when a
            // newer value arrives.
            viewModel.searchFinished.collectLatest {
                if (it) {
                    adapter.refresh()
                    stateLayout.showState(ContentViewStateLayout.ContentViewState.LOADING)
                }
            }
        }
    }

    /**
     * Returns the same view model that emits searchFinished, so the reload and the paged data come
     * from one object.
     */
    override fun getPagingFlow(): PagedViewModel<RoleListData> = viewModel

    override fun onListReady() {
        super.onListReady()
        // The last argument of the config is the retry action, which runs when the retry button is
        // pressed.
        stateLayout.setState(
            ContentViewStateLayout.ContentViewState.EMPTY, ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_search_result), R.drawable.empty_search,
                getString(R.string.retry), true, {
                    adapter.refresh()
                    stateLayout.showState(ContentViewStateLayout.ContentViewState.LOADING)
                })
        )
    }

    override fun setupRecyclerView() {
        // Span count 2 gives two cards per row.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.layoutManager = layoutManager
        // dp values are converted to px with the system display density
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                (3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        recyclerView.setPadding(
            (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        )
        // With no item animator, refreshes and updates redraw cards without add, remove or change
        // animations.
        recyclerView.itemAnimator = null
    }

    override fun createAdapter() = RoleListAdapter()

    inner class RoleListAdapter : BaseLoadAdapter<RoleListData, AdapterHomeBinding>(
        object : DiffUtil.ItemCallback<RoleListData>() {
            override fun areItemsTheSame(
                oldItem: RoleListData,
                newItem: RoleListData
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: RoleListData,
                newItem: RoleListData
            ) = oldItem == newItem
        }) {

        @SuppressLint("SetTextI18n")
        override fun bindItem(
            holder: BindingViewHolder<AdapterHomeBinding>,
            item: RoleListData?,
            binding: AdapterHomeBinding,
            itemPosition: Int
        ) {
            val tvDesc: ShapeTextView = binding.tvDesc
            val llContent: View = binding.llContent
            val rvList: HorizontalRecyclerView = binding.rvList
            // A null item returns before any view is touched, so the holder keeps whatever it last
            // showed.
            val data = item ?: return
            val personality = data.personality
            val roleTag = data.roleTag
            val collectNum = data.collectNum
            // Reads the "url" key of coverImage, which is null when the key is absent.
            binding.ivImage.loadImage(null, data.coverImage["url"])
            binding.clRecommend.visibility = View.GONE
            binding.llCreateRole.visibility = View.GONE
            llContent.visibility = View.VISIBLE
            llContent.visibility = View.VISIBLE
            binding.tvName.text = data.name
            binding.tvPic.text = "${data.cardNum}"
            // Below 1000 the raw count is shown. Otherwise it is scaled to at most two decimals,
            // e.g. 1500 gives "1.5K" and 1234567 gives "1.23M".
            binding.tvHot.text =
                if (collectNum < 1000) "$collectNum" else if (collectNum < 1000000) "${DecimalFormat("0.##").format(
                    collectNum.toFloat() / 1000
                )}K" else "${DecimalFormat("0.##").format(collectNum.toFloat() / 1000000)}M"
            tvDesc.visibility = if (personality.isNotEmpty()) View.VISIBLE else View.GONE
            tvDesc.text = personality
            rvList.visibility = if (roleTag.isNotEmpty()) View.VISIBLE else View.GONE
            // Each bind creates a fresh tag adapter and layout manager for the nested horizontal
            // list.
            if (roleTag.isNotEmpty()) {
                val tagAdapter = HomeListFragment.TagAdapter()
                rvList.layoutManager = LinearLayoutManager(rvList.context, LinearLayoutManager.HORIZONTAL, false)
                tagAdapter.itemAction = TagSearchLauncher(this@SearchFragment)

                rvList.adapter = tagAdapter
                // Only entries with a non-null "tag_name" become chips.
                tagAdapter.setItems(roleTag.mapNotNull { it["tag_name"] })
            }
            // The handler captures this item's data, so each bind replaces the listener with one
            // for the current card.
            binding.root.setOnClickListener(ClickListenerWrapper(RobotDetailClickHandler(data, this@SearchFragment)))
        }

        override fun onViewRecycled(holder: BindingViewHolder<AdapterHomeBinding>) {
            super.onViewRecycled(holder)
        }
    }
}
