/*
 * Hosts four pages of CiTaskFragment in a ViewPager2, with tab buttons for all, done, ongoing and
 * failed tasks. The page-change callback keeps exactly one tab selected. Tapping an unselected tab
 * moves the pager, which then fires that callback to update the tabs. A tip banner stays visible
 * until its close button is tapped.
 */
package com.prirazo.john.ui.ci

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.InAppNotifyActivity
import app.ci.CiTaskFragment
import app.click.bindClick
import app.click.prepare
import com.prirazo.john.databinding.ActivityCiTaskBinding

class CiTaskActivity : InAppNotifyActivity<ActivityCiTaskBinding>() {

    companion object {
        /**
         * Held in the companion, so once closed the tip stays hidden for every later instance of
         * this screen until the process ends.
         */
        private var tipDismissed = false
    }

    override fun initViews() {
        prepare(binding.topL)
        binding.icBack.bindClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.notifyL.visibility = if (!tipDismissed) View.VISIBLE else View.GONE
        binding.close.bindClick {
            tipDismissed = true
            binding.notifyL.visibility = View.GONE
        }
        // 添加页面切换监听器
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Tab selection follows the pager, so swiping and tapping both end here and leave the
            // tabs consistent.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.all.isSelected = position == 0
                binding.done.isSelected = position == 1
                binding.ongoing.isSelected = position == 2
                binding.failed.isSelected = position == 3
            }
        })
        // 初始化ViewPager2
        binding.viewPager2.offscreenPageLimit = 3
        binding.viewPager2.adapter = TaskPagerAdapter(this)

        // 设置按钮点击事件
        binding.all.bindClick {
            // Tapping the tab that is already selected does nothing, so the pager is not set to
            // the page it already shows.
            if (!it.isSelected) {
                binding.viewPager2.currentItem = 0
            }
        }
        binding.done.bindClick {
            if (!it.isSelected) {
                binding.viewPager2.currentItem = 1
            }
        }
        binding.ongoing.bindClick {
            if (!it.isSelected) {
                binding.viewPager2.currentItem = 2
            }
        }
        binding.failed.bindClick {
            if (!it.isSelected) {
                binding.viewPager2.currentItem = 3
            }
        }
    }

    class TaskPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Four pages, matching the four tab buttons and the indices 0 to 3 used in onPageSelected.
         */
        override fun getItemCount(): Int = 4

        /**
         * Page 0 gets no arguments; the others pass a status to the fragment: done sends 1,
         * ongoing sends 0, and failed sends -1.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = CiTaskFragment()
            if (position > 0) {
                val taskApiStatus =
                    when (position) {
                        1 -> 1
                        2 -> 0
                        else -> -1
                    }
                val bundle = bundleOf("status" to taskApiStatus)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

}
