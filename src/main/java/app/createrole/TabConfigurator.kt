/*
 * Labels each tab from the pager adapter's tab list at the same position; getOrNull leaves the
 * text null when the list is shorter than the tab count.
 */
package app.createrole

import com.prirazo.john.bean.TabData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator(private val viewModelHolder: RoleTabFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter = viewModelHolder.pagerAdapter as RoleTabFragment.TabPagerAdapter
        val data: TabData? = adapter.tabs.getOrNull(position)
        tab.text = data?.roleName
    }
}
