/*
 * Keeps the three tab headers in step with the pager: for page 0, 1 or 2 exactly that tab is
 * selected and the others cleared; any other position clears all three.
 */
package app.createrole

import androidx.viewpager2.widget.ViewPager2
import com.prirazo.john.ui.cr.CrListActivity

class CrTabPageChangeCallback(private val activity: CrListActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val defaultTab = CrListActivity.DEFAULT_TAB
        val binding = activity.binding
        binding.secondTab.setSelected(position == 1)
        binding.firstTab.setSelected(position == 0)
        binding.thirdTab.setSelected(position == 2)
    }
}
