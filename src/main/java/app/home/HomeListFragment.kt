/*
 * One page of the home tab pager: a paged two-column list of roles for the tab id passed under
 * "tab" (none for the recommend page), loaded by HomeListViewModel. The view model puts a group
 * item (position -1000) holding the first roles of a page, shown as an auto-sized banner with
 * four dots, and marks one item -1001 as the create-role card. Every other item is a role card
 * with cover, name, counts, description and tags; a tap reports the click and opens the role's
 * detail screen, a tap on a tag searches for it. Vertical scrolling is reported to the home
 * screen through scrollCallback (true while scrolling down).
 */
package app.home

import android.annotation.SuppressLint
import android.icu.text.DecimalFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.FlowBus
import app.bus.flowOf
import app.coroutine.launchSafety
import app.image.loadImage
import app.util.RefreshEvent
import app.viewmodel.HomeListViewModel
import app.viewmodel.HomeViewModel
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.databinding.AdapterCardTagBinding
import com.prirazo.john.databinding.AdapterHomeBinding
import com.prirazo.john.databinding.AdapterHomeRecommendBinding
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import kotlinx.coroutines.flow.collectLatest

class HomeListFragment : CommonLoadFragment<FragmentCommonLoadBinding, RoleListData>() {

    private val homeViewModel: HomeViewModel by activityViewModels()

    /** Tab id of this page; null for the recommend page, which has no arguments. */
    private val tabId: Int? by lazy {
        arguments?.takeIf { it.containsKey("tab") }?.getInt("tab")
    }

    val listViewModel: HomeListViewModel by viewModels {
        viewModelFactory {
            initializer {
                HomeListViewModel().apply { rId = tabId }
            }
        }
    }

    /** Set by HomeFragment; called with true while the list scrolls down. */
    var scrollCallback: ((Boolean) -> Unit)? = null

    override fun createAdapter(): BaseLoadAdapter<RoleListData, *> = HomeAdapter()

    override fun getPagingFlow(): PagedViewModel<RoleListData> = listViewModel

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Banner and create-role items take the full row; role cards take one of two columns.
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = adapter.snapshot().getOrNull(position)
                    return if (item != null && (item.position == -1000 || item.position == -1001)) 2 else 1
                }
            }
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) scrollCallback?.invoke(dy > 0)
            }
        })
    }

    override fun setupViews() {
        super.setupViews()
        viewLifecycleOwner.lifecycleScope.launchSafety {
            FlowBus.instance.flowOf(RefreshEvent::class).collectLatest {
                adapter.refresh()
            }
        }
        // A change of the NSFW level reloads the page from the start.
        viewLifecycleOwner.lifecycleScope.launchSafety {
            homeViewModel.nsfwState.collectLatest {
                recyclerView.scrollToPosition(0)
                adapter.refresh()
            }
        }
    }

    /** Formats a count as 999, 1.5K or 1.23M. */
    private fun formatCount(count: Int): String = when {
        count < 1000 -> "$count"
        count < 1000000 -> "${DecimalFormat("0.##").format(count / 1000f)}K"
        else -> "${DecimalFormat("0.##").format(count / 1000000f)}M"
    }

    inner class HomeAdapter : BaseLoadAdapter<RoleListData, AdapterHomeBinding>(
        object : DiffUtil.ItemCallback<RoleListData>() {
            override fun areItemsTheSame(oldItem: RoleListData, newItem: RoleListData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RoleListData, newItem: RoleListData) = oldItem == newItem
        }) {

        @SuppressLint("SetTextI18n")
        override fun bindItem(
            holder: BindingViewHolder<AdapterHomeBinding>,
            item: RoleListData?,
            binding: AdapterHomeBinding,
            position: Int
        ) {
            val data = item ?: return
            when (data.position) {
                -1000 -> {
                    binding.clRecommend.visibility = View.VISIBLE
                    binding.llContent.visibility = View.GONE
                    binding.llCreateRole.visibility = View.GONE
                    val pagerAdapter = RecommendAdapter(data.subRoles)
                    binding.vp2.adapter = pagerAdapter
                    (binding.vp2.tag as? HomeBannerPageListener)?.let { binding.vp2.unregisterOnPageChangeCallback(it) }
                    val pageListener = HomeBannerPageListener(pagerAdapter, binding)
                    binding.vp2.registerOnPageChangeCallback(pageListener)
                    binding.vp2.tag = pageListener
                }

                -1001 -> {
                    binding.clRecommend.visibility = View.GONE
                    binding.llContent.visibility = View.GONE
                    binding.llCreateRole.visibility = View.VISIBLE
                    val launcher = CiActivityLauncher(this@HomeListFragment)
                    binding.llCreateRole.setOnClickListener { launcher.invoke(it) }
                }

                else -> {
                    binding.clRecommend.visibility = View.GONE
                    binding.llCreateRole.visibility = View.GONE
                    binding.llContent.visibility = View.VISIBLE
                    binding.ivImage.loadImage(data.coverImage["url"])
                    binding.tvName.text = data.name
                    binding.tvPic.text = "${data.cardNum}"
                    binding.tvHot.text = formatCount(data.collectNum)
                    binding.tvNsfw.visibility = if (data.type == 1) View.VISIBLE else View.GONE
                    binding.tvDesc.visibility = if (data.personality.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.tvDesc.text = data.personality
                    val tags = data.roleTag.mapNotNull { it["tag_name"] }
                    binding.rvList.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
                    if (tags.isNotEmpty()) {
                        val tagAdapter = TagAdapter()
                        binding.rvList.layoutManager =
                            LinearLayoutManager(binding.rvList.context, LinearLayoutManager.HORIZONTAL, false)
                        tagAdapter.itemAction = SearchTagLauncher(this@HomeListFragment)
                        binding.rvList.adapter = tagAdapter
                        tagAdapter.setItems(tags)
                    }
                    val click = RobotDetailClickHandler2(data, this@HomeListFragment)
                    binding.root.setOnClickListener { click.invoke(it) }
                }
            }
        }
    }

    /**
     * Pages of the banner: one cover per role of the group item; a tap opens that role.
     */
    inner class RecommendAdapter(private val roles: List<RoleListData>) :
        RecyclerView.Adapter<RecommendAdapter.Holder>() {

        inner class Holder(val binding: AdapterHomeRecommendBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(AdapterHomeRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val data = roles[position]
            holder.binding.ivFilter.loadImage(data.coverImage["url"])
            val open = RobotDetailOpenHandler(data, this@HomeListFragment)
            holder.binding.root.setOnClickListener { open.invoke(it) }
        }

        override fun getItemCount(): Int = roles.size
    }

    /**
     * Horizontal tag chips of a role card. itemAction receives the tag name and its position.
     */
    class TagAdapter : RecyclerView.Adapter<TagAdapter.Holder>() {

        class Holder(val binding: AdapterCardTagBinding) : RecyclerView.ViewHolder(binding.root)

        var itemAction: ((String, Int) -> Unit)? = null

        private val items = ArrayList<String>()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(list: List<String>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(AdapterCardTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val tagName = items[position]
            holder.binding.tvTag.text = tagName
            val click = TagClickListener(this, tagName, position)
            holder.binding.root.setOnClickListener { click.invoke(it) }
        }

        override fun getItemCount(): Int = items.size
    }
}
