/*
 * Hosts a pager of role lists under four status tabs, with a TabLayoutMediator using
 * TabConfigurator to link tab headers to pages. Each page is a CrRoleListFragment given its
 * position and whether the initial tab argument is zero.
 */
package app.createrole

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.ui.BaseBindingFragment
import app.context.getAppContext
import com.prirazo.john.bean.TabData
import com.prirazo.john.databinding.FragmentRoleGenerateCommonListBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.soleman.boylove.R

class RoleTabFragment : BaseBindingFragment<FragmentRoleGenerateCommonListBinding>() {
    val pagerAdapter by lazy { TabPagerAdapter() }
    /**
     * Falls back to 0 when arguments are absent or lack the key.
     */
    private val initialTab by lazy { arguments?.getInt("cdcd", 0)?:0 }
    override fun setupViews() {
        val initTabs = arrayListOf(
            *arrayOf(
                TabData(0, getString(R.string.all_roles)),
                TabData(1, getString(R.string.in_review)),
                TabData(2, getString(R.string.be_rejected)),
                TabData(3, getString(R.string.passed)),
            )
        )
        pagerAdapter.apply {
            // The adapter's lazy default already holds one tab, so it is cleared first to avoid a
            // duplicate "all roles" tab.
            tabs.clear()
            tabs.addAll(initTabs)
            notifyDataSetChanged()
        }
        binding.viewPager.adapter = pagerAdapter
        // Keeps every page alive, four here, so swiping does not recreate the list fragments.
        binding.viewPager.offscreenPageLimit = pagerAdapter.itemCount
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabConfigurator(this)
        ).attach()
    }

    inner class TabPagerAdapter : FragmentStateAdapter(this@RoleTabFragment) {

        val tabs by lazy {
            arrayListOf(TabData(0, getAppContext().getString(R.string.all_roles)))
        }

        /**
         * The page's position doubles as the tab index, 0 to 3.
         */
        override fun createFragment(position: Int): Fragment =
            CrRoleListFragment().apply { arguments = bundleOf("mnas" to position, "llkjk" to (initialTab == 0)) }

        override fun getItemCount(): Int = tabs.size
    }
}
