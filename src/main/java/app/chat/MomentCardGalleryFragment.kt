/*
 * The moment editor's default page: the generated moment images from the "images" argument as
 * swipeable cards with a page indicator. images holds the cards; momentList holds their whole
 * URLs in pager order, and the save action downloads the one at the pager's current item.
 */
package app.chat

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseListAdapter
import app.base.ui.setItems
import app.coroutine.launchSafety
import app.moment.AnimatedFragment
import app.moment.MomentPageChangeCallback
import app.moment.MomentPageIndicatorAdapterObserver
import coil.ImageLoader
import coil.request.ImageRequest
import com.prirazo.john.bean.MomentImage
import com.prirazo.john.databinding.FragmentMomentCardGalleryBinding
import com.prirazo.john.databinding.MomentPreviewCardPageBinding
import kotlinx.coroutines.flow.MutableStateFlow

class MomentCardGalleryFragment : AnimatedFragment<FragmentMomentCardGalleryBinding>() {

    val images = MutableStateFlow<List<MomentImage>>(emptyList())

    val momentList = ArrayList<String>()

    private val adapter = GalleryAdapter()

    override fun setupViews() {
        val args = arguments
        // From API 33 the typed getParcelableArrayList is used and older releases use the
        // deprecated untyped one; a missing bundle or missing "images" key falls through to an
        // empty list.
        val list: List<MomentImage> = if (Build.VERSION.SDK_INT >= 33) {
            args?.getParcelableArrayList("images", MomentImage::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getParcelableArrayList("images")
        } ?: emptyList()
        images.value = list
        // Clearing first keeps momentList one URL per card, in pager order, if setupViews runs
        // again for a recreated view; otherwise the URLs would be appended twice.
        momentList.clear()
        momentList.addAll(list.map { it.wholeUrl })

        binding.c.adapter = adapter
        // itemCount is read before setItems fills the adapter, so this is the count the adapter
        // holds at this moment, not the size of list.
        binding.indicator.setPageCount(adapter.itemCount)
        adapter.registerAdapterDataObserver(MomentPageIndicatorAdapterObserver(binding.indicator, adapter))
        binding.c.registerOnPageChangeCallback(MomentPageChangeCallback(binding.indicator))
        // Both the indicator observer and the page callback are registered before the items
        // arrive, so they are already attached when this data change happens.
        adapter.setItems(momentList)
    }

    internal inner class GalleryAdapter : BaseListAdapter<String, MomentPreviewCardPageBinding>(null) {

        override fun bindItem(
            holder: BindingViewHolder,
            item: String?,
            binding: MomentPreviewCardPageBinding,
            position: Int
        ) {
            // Each bind starts its own coroutine in the fragment's lifecycleScope and builds a
            // fresh ImageLoader, so a load lives as long as the fragment, not the recycled row it
            // targets.
            lifecycleScope.launchSafety {
                // allowHardware(false) asks Coil for software bitmaps, and size(800) has the image
                // decoded at 800 px rather than at its full size.
                val request = ImageRequest.Builder(requireActivity())
                    .data(item)
                    .size(800)
                    .allowHardware(false)
                    .target(binding.image)
                    .build()
                ImageLoader.Builder(requireActivity()).build().execute(request)
            }
        }
    }
}
