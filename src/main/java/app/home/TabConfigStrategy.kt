/*
 * Sets up each TabLayout tab from the tab data at its position in the home fragment's lazily
 * created tabs adapter. It uses the role name as the tab text and then hands the tab to the
 * fragment to bind its view.
 */
package app.home

import com.prirazo.john.bean.TabData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigStrategy(private val owner: HomeFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter = owner.tabsAdapter
        // The nullable cast lets a missing entry through, in which case the tab text becomes null
        // and bindTabView receives null.
        val tabData = adapter.tabs.getOrNull(position)
        tab.text = tabData?.roleName
        val adapter2 = owner.tabsAdapter
        owner.bindTabView(tab, adapter2.tabs.getOrNull(position))
    }
}
