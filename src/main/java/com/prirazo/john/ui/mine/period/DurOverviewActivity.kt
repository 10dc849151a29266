/*
 * Shows the period-duration statistics in the same two-page layout as the cycle overview, reusing
 * its binding. Position 0 is the per-year page and position 1 is the all-data page, each created
 * by the nested `FragmentStateAdapter`. Swiping is turned off, so pages change only through the
 * `byYear` and `all` buttons. The page-change callback then marks the matching button selected.
 */
package com.prirazo.john.ui.mine.period

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseJohnActivity
import com.prirazo.john.databinding.ActivityCycOverviewBinding
import com.soleman.boylove.R
import app.click.prepare
import app.click.setDebouncedOnClickListener
import app.period2.DurAllFragment
import app.period2.DurYearFragment

/** 经期统计数据数据-汇总 */
class DurOverviewActivity : BaseJohnActivity<ActivityCycOverviewBinding>() {

    companion object {
        const val defaultTab = 0
    }

    override fun initViews() {
        binding.topL.prepare()
        binding.back.setDebouncedOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The binding is the cycle overview's, so the title is set here to tell this screen apart.
        binding.title.text = getString(R.string.historical_data_overview)
        // With swiping off, the buttons are the only way to switch pages, which keeps the button
        // state and the page in step.
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.adapter = OverviewPagerAdapter(this)
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.byYear.isSelected = position == 0
                // Any position other than 0 selects the `all` button, matching the adapter's else
                // branch.
                binding.all.isSelected = position != 0
            }
        })
        binding.byYear.setDebouncedOnClickListener {
            // An already selected button does nothing, so tapping the current tab causes no page
            // switch.
            if (!it.isSelected) binding.viewPager2.currentItem = 0
        }
        binding.all.setDebouncedOnClickListener {
            if (!it.isSelected) binding.viewPager2.currentItem = 1
        }
    }

    class OverviewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * The page count is fixed at two. Every position other than 0 gets the all-data fragment.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            if (position == 0) {
                return DurYearFragment()
            } else {
                return DurAllFragment()
            }
        }
    }
}
