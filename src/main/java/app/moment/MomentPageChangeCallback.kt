/*
 * Feeds ViewPager2 scroll and selection events into a page indicator's current page and fractional
 * offset, redrawing only when either value changed.
 */
package app.moment

import androidx.viewpager2.widget.ViewPager2
import com.prirazo.john.ui.chat.moment.MomentPageIndicator

class MomentPageChangeCallback(
    private val indicator: MomentPageIndicator,
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Called repeatedly during a drag; halfway from page 2 to 3 gives position 2, offset 0.5.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // 更新当前页和偏移量
        if (indicator.currentPage == position && indicator.offset == positionOffset) {
            return
        }
        indicator.currentPage = position
        indicator.offset = positionOffset
        indicator.invalidate()
    }

    /**
     * Selection resets the offset to 0 so the indicator rests exactly on the chosen page.
     */
    override fun onPageSelected(position: Int) {
        if (indicator.currentPage == position && indicator.offset == 0f) {
            return
        }
        // 更新当前页
        indicator.currentPage = position
        indicator.offset = 0f
        indicator.invalidate()
    }
}
