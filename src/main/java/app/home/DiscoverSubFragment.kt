/*
 * Shows one discover tab as a paged, vertical list of roles. The tab id from the arguments goes to
 * DiscoverListViewModel, which the base fragment uses as the paging source. Each row shows its
 * cover, avatar, name, counts, tags and personality. Rows carrying special position markers also
 * show a horizontal recommend strip or an extra section. A RefreshEvent on FlowBus forces the
 * adapter to reload, and row clicks go to handler objects built for each row.
 */
package app.home

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.icu.text.DecimalFormat
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseListAdapter
import app.base.ui.setItems
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.FlowBus
import app.bus.flowOf
import app.click.safeClick
import app.coroutine.launchSafety
import app.image.loadImage
import app.util.RefreshEvent
import app.viewmodel.DiscoverListViewModel
import coil.Coil
import coil.request.ImageRequest
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.databinding.AdapterDiscoverBinding
import com.prirazo.john.databinding.AdapterDiscoverRecommendBinding
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.prirazo.john.ui.cr.CRActivity

class DiscoverSubFragment : CommonLoadFragment<FragmentCommonLoadBinding, RoleListData>() {

    private val viewModel by viewModels<DiscoverListViewModel>()

    override fun setupViews() {
        // Set before super.setupViews() so the view model has the tab id during base setup; it is
        // null without arguments and 0 when the "tab" key is missing.
        viewModel.rId = arguments?.getInt("tab")
        super.setupViews()
        // 处理是否刷新
        viewLifecycleOwner.lifecycleScope.launchSafety {
            // Lives as long as the view, and every RefreshEvent triggers a full reload whatever it
            // carries.
            FlowBus.instance.flowOf(RefreshEvent::class.java).collect{
                // 强制刷新
                adapter.refresh()
            }
        }


    }

    override fun createAdapter(): BaseLoadAdapter<RoleListData, *> {
        return DiscoverAdapter()
    }

    override fun getPagingFlow(): PagedViewModel<RoleListData> {
        return viewModel
    }

    /**
     * Sets only a vertical LinearLayoutManager on list view e.
     */
    override fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.e.layoutManager = layoutManager
    }


    /**
     * Rows are matched by id and rebound when equals reports a change, so a reload that returns
     * the same ids redraws only the rows that changed.
     */
    inner class DiscoverAdapter : BaseLoadAdapter<RoleListData, AdapterDiscoverBinding>(object : DiffUtil.ItemCallback<RoleListData>() {
        override fun areItemsTheSame(oldItem: RoleListData, newItem: RoleListData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RoleListData, newItem: RoleListData): Boolean {
            return oldItem == newItem
        }
    }) {
        override fun bindItem(
            holder: BindingViewHolder<AdapterDiscoverBinding>,
            item: RoleListData?,
            viewBinding: AdapterDiscoverBinding,
            position: Int
        ) {
            val binding = viewBinding as AdapterDiscoverBinding
            val personalityTv = binding.k
            val recommendRv = binding.h
            val tagRv = binding.i
            val reconTv = binding.p

            item?.let {
                // coverImage and avatar are maps, and a missing "url" key passes null on to the
                // image calls.
                val coverUr2 = it.coverImage["url"]
                val personality = it.personality
                val roleTag = it.roleTag
                val mNum = it.collectNum

                binding.c.loadImage(null, coverUr2)
                val avaterUrl = it.avatar["url"]
                binding.b.loadImage(avaterUrl)

                // 是否应该隐藏
                binding.g.visibility = if (it.position == -1000 && !it.subRoles.isEmpty()) View.VISIBLE else View.GONE
                // Position -1001 marks rows that show view d; -1000 marks the recommend row
                // handled below.
                binding.d.visibility = if (it.position == -1001) View.VISIBLE else View.GONE

                // Uses the same condition as g's visibility, so the strip gets an adapter only
                // when it is shown; a new adapter and layout manager are made on every bind.
                if (it.position == -1000 && !it.subRoles.isEmpty()) {
                    // recommend adapter
                    val recommendAdapter = RecommendAdapter()
                    recommendRv.layoutManager = LinearLayoutManager(recommendRv.context, LinearLayoutManager.HORIZONTAL, false).apply {

                    }
                    recommendRv.adapter = recommendAdapter
                    recommendAdapter.setItems(it.subRoles)

                    // The gradient spans 0 to the measured text width, for example 0 to 120 px for
                    // 120 px of text, and CLAMP holds the second colour beyond that.
                    val textWidth = reconTv.paint.measureText(reconTv.text.toString())
                    val linearGradient = LinearGradient(
                        0f, 0f, textWidth, 0f,
                        intArrayOf(Color.parseColor("#FFEB4DE1"), Color.parseColor("#FF28B7FF")),
                        null, Shader.TileMode.CLAMP
                    )
                    reconTv.paint.setShader(linearGradient)
                }


                // Opens CRActivity with an empty bundle and no data from the row.
                binding.f.safeClick{
                    startActivity(Intent(context, CRActivity::class.java).apply {
                        putExtras(bundleOf())
                    })
                }

                binding.e.safeClick(handler = CiLaunchListener(this@DiscoverSubFragment))

                binding.m.text = it.name
                binding.o.text = "${it.cardNum}"
                // Examples: 999 gives "999", 1500 gives 1.5 and "1.5K", and 1234567 gives "1.23M".
                // Because "0.##" rounds, 999999 gives 999.999 and shows as "1000K".
                val formattedNumber1 = when {
                    mNum < 1000 -> mNum.toString() // 小于 1000，直接返回原数
                    mNum < 1000000 -> "${DecimalFormat("0.##").format(mNum / 1000f)}K" // 使用 K 单位
                    else -> "${DecimalFormat("0.##").format(mNum / 1000000f)}M" // 使用 M 单位
                }
                binding.l.text = formattedNumber1

                binding.n.visibility = if (item.type == 1) View.VISIBLE else View.GONE
                personalityTv.visibility = if (personality.isNotEmpty()) View.VISIBLE else View.GONE
                // The tag list is shown only when roleTag has entries, and it is filled only in
                // that case.
                tagRv.visibility = if (roleTag.isEmpty()) View.GONE else View.VISIBLE

                if (!roleTag.isEmpty()) {
                    val tagAdapter = HomeListFragment.TagAdapter()
                    tagRv.layoutManager = LinearLayoutManager(tagRv.context, LinearLayoutManager.HORIZONTAL, false)
                    // Tapping a tag goes through SearchResultLauncher for this fragment.
                    tagAdapter.itemAction = SearchResultLauncher(this@DiscoverSubFragment)
                    tagRv.adapter = tagAdapter
                    val list = mutableListOf<String>().apply {
                        // Only maps that have a "tag_name" key add a tag, and each map's other
                        // keys are ignored.
                        roleTag.forEach { map ->
                            map["tag_name"]?.let { tagName -> add(tagName) }
                        }
                    }
                    val transListData = list.toList()
                    tagAdapter.setItems(transListData)
                }

                personalityTv.text = personality
                // Each bind creates new handlers that capture this row's item, so a recycled view
                // never keeps the previous row's data.
                val dataHandler = RobotDetailClickListener(it, this@DiscoverSubFragment)
                binding.a.safeClick(handler = dataHandler)
                val dataHandlerX = ConversationLaunchListener(it, this@DiscoverSubFragment)
                binding.j.safeClick(handler = dataHandlerX)
            }
        }
    }

    /**
     * Draws one cover and name in the horizontal recommend strip, and tapping the cover passes
     * that sub-role to RobotDetailContextClickListener.
     */
    class RecommendAdapter : BaseListAdapter<RoleListData, AdapterDiscoverRecommendBinding>() {

        override fun bindItem(
            holder: BindingViewHolder,
            item: RoleListData?,
            viewBinding: AdapterDiscoverRecommendBinding,
            position: Int
        ) {
            item?.let {
                val url = it.coverImage["url"]
                // Uses Coil's shared loader; enqueue loads the image in the background and writes
                // it into view b.
                val gif = Coil.imageLoader(viewBinding.b.context)
                val request = ImageRequest.Builder(viewBinding.b.context)
                request.data(url)
                request.target(viewBinding.b)
                gif.enqueue(request.build())
                viewBinding.c.text = it.name
                viewBinding.b.safeClick(handler = RobotDetailContextClickListener(it))
            }
        }
    }
}
