/*
 * Keeps the four indicator dots under the home banner in step with the ViewPager2 page: on each
 * page selection exactly one dot is marked selected and the other three are cleared.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2
import com.prirazo.john.databinding.AdapterHomeBinding

class HomeBannerPageListener(
    private val pagerAdapter: HomeListFragment.RecommendAdapter,
    private val binding: AdapterHomeBinding
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val itemCount: Int = pagerAdapter.itemCount
        // The position is reduced modulo the adapter's item count, so larger positions still map
        // to a dot; for example, position 6 with 4 items gives 2. An empty adapter maps to 0.
        val realPosition = if (itemCount > 0) position % itemCount else 0
        when (realPosition) {
            0 -> {
                binding.dotUncheck1.isSelected = true
                binding.dotUncheck2.isSelected = false
                binding.dotUncheck3.isSelected = false
                binding.dotUncheck4.isSelected = false
            }

            1 -> {
                binding.dotUncheck1.isSelected = false
                binding.dotUncheck2.isSelected = true
                binding.dotUncheck3.isSelected = false
                binding.dotUncheck4.isSelected = false
            }

            2 -> {
                binding.dotUncheck1.isSelected = false
                binding.dotUncheck2.isSelected = false
                binding.dotUncheck3.isSelected = true
                binding.dotUncheck4.isSelected = false
            }

            else -> {
                binding.dotUncheck1.isSelected = false
                binding.dotUncheck2.isSelected = false
                binding.dotUncheck3.isSelected = false
                binding.dotUncheck4.isSelected = true
            }
        }

    }
}
