/*
 * Provides three month pages. Positions 0..2 map to month offsets -1..+1 through
 * activity.calendar.plusMonths. Each new fragment is stored in activity.pageViews under its position.
 * Its height callback resizes the pager only while that page is the current item, so pages off
 * screen never set the height.
 */
package app.period2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prirazo.john.ui.mine.period.PeriodActivity

class PeriodPagerAdapter(private val activity: PeriodActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        val pageIndex = position - 1

        val ym = activity.calendar.plusMonths(pageIndex.toLong())
        val fragment = PeriodMonthFragment()
        fragment.yearMonth = ym
        // Overwrites the entry for this position whenever a page is created again, so pageViews
        // holds the latest fragment for each slot.
        activity.pageViews[position] = fragment
        fragment.onHeightChanged = {
            if (activity.binding.viewPager2.currentItem == position) {
                PeriodActivity.setPagerHeight(activity, it)
            }
        }
        return fragment
    }
}
