/*
 * Shows the moment images from the "images" argument as swipeable pages, with a page indicator
 * that follows the pager. setupViews first wires the adapter, the indicator's data observer and
 * the page-change callback. Only then does it fill the adapter with each image's wholeUrl. Each
 * page loads its URL into its own image view from a coroutine in the fragment's lifecycle scope.
 */
package app.moment

import app.base.ui.setItems
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseListAdapter
import app.coroutine.launchSafety
import coil.ImageLoader
import coil.request.ImageRequest
import com.prirazo.john.bean.MomentImage
import com.prirazo.john.databinding.FragmentMomentCardPreviewBinding
import com.prirazo.john.databinding.MomentPreviewCardPageBinding

class CardPreviewFragment : AnimatedFragment<FragmentMomentCardPreviewBinding>() {

    private val adapter = CardPagerAdapter()

    private val images: List<MomentImage> by lazy {
        arguments?.getParcelableArrayList<MomentImage>("images") ?: emptyList()
    }

    override fun setupViews() {
        binding.viewPager.let { viewPager ->
            viewPager.adapter = adapter
            binding.indicator.let {
                viewPager.adapter?.let { adapter ->
                    it.setPageCount(adapter.itemCount)
                    adapter.registerAdapterDataObserver(
                        MomentPageIndicatorAdapterObserver(it, adapter)
                    )
                }
                viewPager.registerOnPageChangeCallback(
                    MomentPageChangeCallback(it)
                )
            }
        }
        adapter.setItems(
            this@CardPreviewFragment.images.map { it.wholeUrl }
        )
    }

    internal inner class CardPagerAdapter : BaseListAdapter<String, MomentPreviewCardPageBinding>(null) {

        override fun bindItem(
            holder: BindingViewHolder,
            item: String?,
            binding: MomentPreviewCardPageBinding,
            position: Int
        ) {
            lifecycleScope.launchSafety {
                // A new loader is built on every bind. The request targets 800 × 800 px with
                // hardware bitmaps turned off, and it draws straight into this page's image view.
                val imageLoader = ImageLoader.Builder(requireActivity())
                    .build()
                val request = ImageRequest.Builder(requireActivity())
                    .data(item)
                    .size(800)
                    .allowHardware(false)
                    .target(binding.image)
                    .build()
                imageLoader.execute(request)
            }
        }
    }
}
