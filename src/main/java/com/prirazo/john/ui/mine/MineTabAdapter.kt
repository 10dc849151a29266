/*
 * Supplies the subscription pages for a ViewPager2. Position 0 is the weekly fragment; every other
 * position is the monthly one.
 */
package com.prirazo.john.ui.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mine.SubMonthFragment
import app.mine.SubWeekFragment

class MineTabAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    /**
     * Must match the positions that createFragment handles.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SubWeekFragment()
            else -> SubMonthFragment()
        }
    }
}
