/*
 * Shows a role's page with a back action, a title taken from the "role_name" extra, and a pager of
 * tabs whose fragments all receive the "role_id" extra. The adapter builds its tab list once from
 * UserUtil.isFeatureEnabled(): only the cards tab when it is true, otherwise cards, moments and
 * co-shot. A tab-selection listener restyles each tab's custom view when selection changes. It
 * finds that tab's TabData by the tab's position in the adapter's list, so tab order and list
 * order must match.
 */
package com.prirazo.john.ui.mine

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.ui.ViewBindingActivity
import app.mine.RoleCardFragment
import app.mine.ShapeTextColorSetter
import app.context.AppContext
import app.image.UserUtil
import app.click.prepareClick
import app.click.singleClick
import com.prirazo.john.bean.TabData
import com.prirazo.john.databinding.ActivityRoleCardBinding
import com.prirazo.john.ui.elvara.DuetShotFragment
import com.prirazo.john.ui.elvara.RobotMomentFragment2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravonor.shape.widget.ShapeTextView
import com.soleman.boylove.R

class RoleCardActivity : ViewBindingActivity<ActivityRoleCardBinding>() {

    /**
     * Defaults to -1 when the extra is missing, and that -1 is then passed unchanged to whichever
     * fragment is created.
     */
    private val roleId by lazy { intent.getIntExtra("role_id", -1) }
    private val adapter by lazy { TabPagerAdapter() }
    /**
     * Reselection is styled the same as selection. A null tab falls back to the data at position
     * 0, but updateTabView then returns before using it.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) = updateTabView(tab, getTabAdapter().tabs.getOrNull(tab?.position ?: 0), true)
        override fun onTabSelected(tab: TabLayout.Tab?) = updateTabView(tab, getTabAdapter().tabs.getOrNull(tab?.position ?: 0), true)
        override fun onTabUnselected(tab: TabLayout.Tab?) = updateTabView(tab, getTabAdapter().tabs.getOrNull(tab?.position ?: 0), false)
    }

    /**
     * Inflates R.layout.widget_home_tab into the tab only on the first call, so later calls
     * restyle the same view. The colour change is posted to the view's queue rather than applied
     * at once. Unselected tabs get a click listener on the custom view that selects the tab.
     */
    private fun updateTabView(tab: TabLayout.Tab?, data: TabData?, selected: Boolean) {
        tab ?: return
        var tabView = tab.customView
        if (tabView == null) {
            tab.setCustomView(R.layout.widget_home_tab)
            tabView = tab.customView
        }
        val tvTab = tab.customView?.findViewById<ShapeTextView>(R.id.tv_tab)!!
        // With null data the text set by an earlier call stays in place.
        if (data != null) {
            tvTab.text = data.roleName
        }
        tabView?.post(ShapeTextColorSetter(tvTab, this@RoleCardActivity, selected))
        if (!selected) {
            tabView?.setOnClickListener { tab.select() }
        }
    }

    private fun getTabAdapter() = adapter

    override fun initializeViews() {
        binding.e.prepareClick()
        binding.b.singleClick { onBackPressedDispatcher.onBackPressed() }
        binding.d.text = intent.getStringExtra("role_name")

        // Hidden exactly when isFeatureEnabled() is true, which is also the case where the adapter
        // builds a single tab.
        binding.c.visibility = if (!UserUtil.isFeatureEnabled()) View.VISIBLE else View.GONE
        binding.f.adapter = getTabAdapter()
        // Reading itemCount here builds the lazy tab list. Using it as the offscreen limit keeps
        // every page alive, so switching tabs does not recreate fragments.
        binding.f.offscreenPageLimit = getTabAdapter().itemCount
        getTabAdapter().notifyDataSetChanged()
        // The pager's adapter must be set before attach, because TabLayoutMediator needs it at
        // attach time.
        TabLayoutMediator(binding.c, binding.f) { tab, position ->
            updateTabView(tab, getTabAdapter().tabs.getOrNull(position), position == binding.f.currentItem)
        }.attach()

        // Removing before adding means a repeated call to initializeViews never registers the
        // listener twice.
        binding.c.removeOnTabSelectedListener(tabSelectedListener)
        binding.c.addOnTabSelectedListener(tabSelectedListener)
    }

    private inner class TabPagerAdapter : FragmentStateAdapter(this@RoleCardActivity) {
        /**
         * Built once on first access and never rebuilt, so a later change to isFeatureEnabled()
         * does not change the tabs.
         */
        val tabs by lazy {
            buildList {
                add(TabData(0, AppContext.get().getString(R.string.cards)))
                if (!UserUtil.isFeatureEnabled()) {
                    add(TabData(1, AppContext.get().getString(R.string.moment)))
                    add(TabData(2, AppContext.get().getString(R.string.co_shot)))
                }
            }.toMutableList()
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Chooses the fragment by TabData.id, not by position. The co-shot fragment receives
            // the role id under "bot_id" together with "is_wrap" set to true. Any other id falls
            // back to the moment fragment.
            return when (tabs[position].id) {
                0 -> RoleCardFragment().apply { arguments = bundleOf("role_id" to this@RoleCardActivity.roleId) }
                1 -> RobotMomentFragment2().apply { arguments = bundleOf("role_id" to roleId) }
                2 -> DuetShotFragment().apply { arguments = bundleOf("bot_id" to roleId, "is_wrap" to true) }
                else -> RobotMomentFragment2().apply { arguments = bundleOf("role_id" to roleId) }
            }
        }
    }
}
