/*
 * Hosts a three-page pager behind three tab views: two RoleTabFragment pages and a draft page.
 * Swiping is turned off, so pages change only through the tab click handlers, selectTab or an
 * incoming intent. selectTab also keeps the tab views' selected flags matching the page. A true
 * "public" extra opens page 1; otherwise the pager opens on page 0.
 */
package com.prirazo.john.ui.cr

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseBindingActivity
import app.click.ClickBinder
import com.prirazo.john.databinding.ActivityCrListBinding
import app.createrole.CrDraftFragment
import app.createrole.CrListClickAction
import app.createrole.CrTabPageChangeCallback
import app.createrole.ListActivityClickHandler
import app.createrole.RoleTabFragment
import app.createrole.TabZeroClickListener

class CrListActivity : BaseBindingActivity<ActivityCrListBinding>() {
    companion object {
        const val DEFAULT_TAB = 0

        @JvmStatic
        fun selectTab(activity: CrListActivity, tab: Int) {
            activity.binding.apply {
                tabSecond.isSelected = tab == 1
                tabFirst.isSelected = tab == 0
                tabThird.isSelected = tab == 2
                viewPager.setCurrentItem(tab, false)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent delivered to the running activity reapplies the same "public" rule used at
        // start.
        binding.viewPager.setCurrentItem(if (intent.getBooleanExtra("public", false)) 1 else DEFAULT_TAB, false)
    }

    override fun initViews() {
        ClickBinder.prepare(binding.header)
        ClickBinder.listener(binding.ivBack) { onBackPressedDispatcher.onBackPressed() }
        binding.viewPager.apply {
            // A limit of 3 keeps all three pages alive once created, so switching tabs does not
            // recreate their fragments.
            offscreenPageLimit = 3
            isUserInputEnabled = false
            adapter = TabAdapter(this@CrListActivity)
            registerOnPageChangeCallback(CrTabPageChangeCallback(this@CrListActivity))
            setCurrentItem(if (intent.getBooleanExtra("public", false)) 1 else DEFAULT_TAB, false)
        }
        binding.tabSecond.setOnClickListener(ClickBinder.LambdaClickListener(ListActivityClickHandler(this)))
        binding.tabFirst.setOnClickListener(ClickBinder.LambdaClickListener(TabZeroClickListener(this)))
        binding.tabThird.setOnClickListener(ClickBinder.LambdaClickListener(CrListClickAction(this)))
    }

    inner class TabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount() = 3
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Page 0 gets "cdcd" 1 and page 1 gets "cdcd" 0, so the argument does not equal
                // the page position.
                0 -> RoleTabFragment().apply {
                    arguments = bundleOf("cdcd" to 1)
                }

                1 -> RoleTabFragment().apply {
                    arguments = bundleOf("cdcd" to DEFAULT_TAB)
                }

                else -> CrDraftFragment()
            }
        }
    }
}
