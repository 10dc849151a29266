/*
 * The fragment hosts a ViewPager2 of pages from HomeTabAdapter, linked to the TabLayout binding.f
 * by TabLayoutMediator with TabConfigStrategy. initializeViews sets header visibility from
 * AppPrefs.userInfo and UserUtil checks, and runs the same rules again whenever the "loginer" key
 * changes. Each homeViewModel.tabs emission rebinds the pager, and each RechargeEventHelper event
 * reloads the gift icon. Selected or reselected tabs are styled by setupTabView (selected, 17f),
 * and unselected ones are restyled by bindTabView (unselected, 15f).
 */
package app.home

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.ui.BaseBindingFragment
import app.click.bind
import app.click.bindClick
import app.context.AppContext
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.helper.RechargeEventHelper
import app.image.KeyChangeListener
import app.image.UserUtil
import app.login.callbacks.PasswordToggleHandler
import app.login.callbacks.SwitchClickHandler
import app.mine.dialog.RechargeEventDialog
import app.viewmodel.HomeViewModel
import com.prirazo.john.bean.TabData
import com.prirazo.john.databinding.FragmentHomeBinding
import com.prirazo.john.ui.mine.SubActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravonor.shape.widget.ShapeTextView
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity;
     * getHomeViewModel exposes it.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Lazy so it is built on first use, with the fragment's lifecycle rather than the view
     * lifecycle.
     */
    val tabsAdapter by lazy {
        HomeTabAdapter(childFragmentManager, lifecycle)
    }

    override fun initializeViews() {
        // Nothing runs when userInfo is null, so the layout defaults stay.
        AppPrefs.userInfo?.also {
            binding.d.isVisible = UserUtil.isAnyRoleGroup()
            binding.h.isVisible =
                !UserUtil.isAnyRoleGroup()
            binding.d.setImageResource(if (UserUtil.isRoleGroupB()) R.drawable.ic_pro_home_w else R.drawable.ic_pro_home_m)
            // Example: with the feature off and status 2, i is hidden, and j shows only if assets
            // exist. With any other status, i shows and j is hidden. With the feature on, both are
            // hidden.
            val showChat = !UserUtil.isFeatureEnabled() && it.status != 2
            val showGift = !UserUtil.isFeatureEnabled() && it.status == 2 && RechargeEventHelper.hasAssets()
            // 设置基础可见性
            binding.i.isVisible = showChat
            binding.j.isVisible = showGift
            loadGiftAsset(this)
        }
        // Reacts only to the "loginer" key and returns early if the user was cleared, which keeps
        // the last visibility. Views are touched, so the work switches to Main.
        AppPrefs.bindLifecycle(lifecycle, object : KeyChangeListener {
            override fun onKeyChanged(key: String) {
                if (key == "loginer") {
                    val user = (AppPrefs.userInfo ?: return)
                    lifecycle.coroutineScope.launchSafety {
                        withContext(Dispatchers.Main) {
                            binding.d.isVisible = UserUtil.isAnyRoleGroup()
                            binding.h.isVisible =
                                !UserUtil.isAnyRoleGroup()
                            binding.d.setImageResource(if (UserUtil.isRoleGroupB()) R.drawable.ic_pro_home_w else R.drawable.ic_pro_home_m)
                            val showChat =
                                !UserUtil.isFeatureEnabled() && user.status != 2
                            val showGift =
                                !UserUtil.isFeatureEnabled() && user.status == 2 && RechargeEventHelper.hasAssets()
                            // 设置基础可见性
                            binding.i.isVisible = showChat
                            binding.j.isVisible = showGift
                            loadGiftAsset(this@HomeFragment)
                        }
                    }
                }
            }
        })
        // binding.b is driven instead by the page scroll callbacks set in
        // HomeTabAdapter.createFragment.
        binding.b.setAutoCollapseEnabled(false)
        // Both i and k open SubActivity with an empty extras bundle.
        binding.i.bindClick {
            val intent =
                Intent(context, SubActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
        binding.j.bindClick {
            // Assets are checked again at click time; if they are gone, the view hides itself and
            // no dialog is shown.
            if (!RechargeEventHelper.hasAssets()) {
                binding.j.isVisible = false
                return@bindClick
            }
            // Shown on the activity's fragment manager, not on this fragment's child manager.
            RechargeEventDialog().show(requireActivity().supportFragmentManager)
        }
        binding.k.bindClick {
            val intent =
                Intent(context, SubActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.g.bind()
        binding.l.bindClick(PasswordToggleHandler(this, 1))
        binding.e.bindClick(SwitchClickHandler(this, 1))

        // These are only the initial values; later updates come from UserInfoChangeHandler, bound
        // below.
        val userInfo = AppPrefs.userInfo
        userInfo?.let {
            //更新点数
            binding.l.text = it.point.toString()
            //更新选中状态
            binding.c.isSelected = it.nsfwStatus == 1
        }

        AppPrefs.bindLifecycle(lifecycle, UserInfoKeyListener(this, this))

        binding.c.isVisible = !UserUtil.isFeatureEnabled()
        binding.c.bindClick(ToggleViewClick(this))
        binding.m.adapter = tabsAdapter

        // Each emission triggers a full notifyDataSetChanged on the pager adapter.
        viewLifecycleOwner.lifecycleScope.launchSafety {
            homeViewModel.tabs.collect { list ->
                // The recommend entry stays first; the loaded tabs follow it.
                (list as? List<*>)?.filterIsInstance<TabData>()?.let {
                    tabsAdapter.tabs.subList(1, tabsAdapter.tabs.size).clear()
                    tabsAdapter.tabs.addAll(it)
                }
                tabsAdapter.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchSafety {
            RechargeEventHelper.events.collect { loadGiftAsset(this@HomeFragment) }
        }
        viewLifecycleOwner.lifecycleScope.launchSafety { HomePagerObserver(this@HomeFragment).observePager() }

        // Tab 切换
        TabLayoutMediator(binding.f, binding.m, TabConfigStrategy(this)).attach()

        // Removing first keeps repeated initializeViews calls from registering the listener twice.
        binding.f.removeOnTabSelectedListener(tabSelectedListener)
        binding.f.addOnTabSelectedListener(tabSelectedListener)
        // Tabs are requested only after the collectors above have been launched.
        homeViewModel.getTabs()
    }

    /**
     * join waits for the "icon" download of the current event's iconUrl, which may be null, before
     * loadAnimation reads iconFile. The job runs in the view lifecycle scope, so it is cancelled
     * with the view.
     */
    private fun loadGiftAsset(fragment: HomeFragment) {
        fragment.viewLifecycleOwner.lifecycleScope.launchSafety {
            RechargeEventHelper.startDownloadTask("icon", RechargeEventHelper.currentEvent()?.iconUrl).join()
            RechargeEventHelper.loadAnimation(
                fragment.binding.j,
                RechargeEventHelper.iconFile()
            )
        }
    }

    /**
     * The widget_home_tab layout is inflated only when the tab has no custom view, so rebinding
     * reuses it. The bold font is loaded only while the fragment is added; runCatching turns a
     * load failure into null, which falls back to tv.helper.setFontWeight(400).
     */
    fun bindTabView(tab: TabLayout.Tab, data: TabData?) {
        tab.customView ?: run { tab.setCustomView(R.layout.widget_home_tab) }
        val customView = tab.customView
        // Throws if the custom view has no tv_tab.
        val tv = tab.customView?.findViewById<ShapeTextView>(R.id.tv_tab)!!

        if ((data != null)) {
            tv.text = data.roleName
            val font: Typeface? =
                runCatching { if (isAdded) ResourcesCompat.getFont(requireContext(), R.font.inter_bold) else null }.getOrNull()
            if (isAdded) {
                if (font == null) {
                    tv.helper.setFontWeight(400)
                } else {
                    tv.typeface = font  // 使用加载的字体
                }
            }

        }

        // post defers the unselected styling until the view is attached. It mirrors the 17f
        // selected styling in setupTabView.
        customView?.post {
            tv.isSelected = false
            if (isAdded) {
                tv.textSize = 15f
            }
        }
        customView?.setOnClickListener {
            // 点击时选中该 Tab
            tab.select()
        }
    }

    companion object {
        /**
         * customView is read before inflation, so on a tab's first selection it is null and post
         * is skipped. The cast throws if tv_tab is missing.
         */
        private fun setupTabView(fragment: HomeFragment, tab: TabLayout.Tab) {
            val customView = tab.customView
            if (customView == null) {
                tab.setCustomView(R.layout.widget_home_tab)
            }
            val tv = tab.customView?.findViewById<View>(R.id.tv_tab) as ShapeTextView
            // 仅当 Tab 原本已有自定义视图时才更新样式
            customView?.post {
                tv.isSelected = true
                if (fragment.isAdded) {
                    tv.textSize = 17f
                }
            }
        }
    }

    /**
     * Selected and reselected tabs go to setupTabView; unselected tabs go back to bindTabView with
     * their adapter data.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                setupTabView(this@HomeFragment, tab)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // The tab position must be a valid index into tabsAdapter.tabs.
            tab?.let { bindTabView(it, tabsAdapter.tabs[it.position]) }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                setupTabView(this@HomeFragment, it)  // 重新调用 setupTabView
            }
        }
    }

    @JvmName("homeViewModelFun")
    fun getHomeViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun onDestroy() {
        super.onDestroy()

        // 移除 Tab 选择监听器
        binding.f.removeOnTabSelectedListener(tabSelectedListener)


    }

    /**
     * Inner so the scroll callback can reach binding.
     */
    inner class HomeTabAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {

        /**
         * Starts with a single entry that has a null id and the recommend title.
         */
        val tabs by lazy { mutableListOf(TabData(null, AppContext.getString(R.string.recommend))) }

        override fun getItemCount(): Int = tabs.size

        override fun getItemId(position: Int): Long = tabs[position].hashCode().toLong()

        override fun containsItem(itemId: Long): Boolean =
            tabs.any { it.hashCode().toLong() == itemId }

        override fun createFragment(position: Int): Fragment {
            // Pages with sortModel 3 become TopHomeListFragment and always get a "tab" argument,
            // even when it is null. Other pages become HomeListFragment, which gets arguments only
            // for a non-null id, so the initial recommend page has none.
            return if (tabs[position].sortModel == 3) {
                val tab = TopHomeListFragment()
                tab.arguments = bundleOf("tab" to tabs[position].id)

                return tab
            } else {
                val fragment = HomeListFragment()
                tabs[position].id?.let {
                    fragment.arguments = bundleOf("tab" to it)
                }
                // Scrolling down collapses binding.b; scrolling otherwise expands it.
                fragment.scrollCallback = { isScrollingDown ->
                    if (isScrollingDown) {
                        binding.b.collapse()
                    } else {
                        binding.b.expand()
                    }
                }
                fragment
            }
        }
    }
}
