/*
 * Image view used for covers: an ImageFilterView inside a shimmer container (widget_common_img).
 * The shimmer runs while an image loads and stops once the load has finished, whether it worked
 * or not. loadImage takes an optional placeholder resource shown while loading.
 */
package com.prirazo.john.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.load
import com.prirazo.john.databinding.WidgetCommonImgBinding

class CommonImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = WidgetCommonImgBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 加载图片，加载结束后停止闪光
     */
    fun stopShimmerOnLoad(url: Any?) {
        loadImage(null, url)
    }

    fun loadImage(url: Any?) {
        loadImage(null, url)
    }

    fun loadImage(placeholderRes: Int?, url: Any?) {
        val shimmer = binding.shimmerViewContainer
        shimmer.showShimmer(true)
        binding.image.load(url) {
            if (placeholderRes != null) placeholder(placeholderRes)
            listener(
                onSuccess = { _, _ -> shimmer.stopShimmer(); shimmer.hideShimmer() },
                onError = { _, _ -> shimmer.stopShimmer(); shimmer.hideShimmer() }
            )
        }
    }

    companion object {
        fun stopShimmerOnLoad(view: CommonImageView, url: Any?) {
            view.stopShimmerOnLoad(url)
        }
    }
}
