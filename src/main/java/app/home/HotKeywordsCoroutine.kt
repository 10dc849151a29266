/*
 * Collects the hot keyword flow into the fragment's text switcher: each new list replaces items, a
 * single keyword is shown as fixed text, and several keywords get slide animations and
 * auto-scroll.
 */
package app.home

import android.view.animation.AnimationUtils
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

suspend fun DiscoverFragment.setupHotKeywords() {
    viewModel.hotKeys.collectLatest { keywords ->
        stopAutoScroll()
        items.clear()
        items.addAll(keywords)

        if (items.size == 1) {
            binding.hotWordSwitcher.setText(items[0])
            currentIndex = 0;
        }

        if (items.size > 1) {
            handler.postDelayed({
                updateTextSwitcher()
            }, 1000)


            // 设置动画
            binding.hotWordSwitcher.inAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
            binding.hotWordSwitcher.outAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_top)
            startAutoScroll()
        }
    }
}
