/*
 * Shows one robot's detail screen: a header with action buttons above a tab pager whose pages are
 * fragments for that robot. The robot id comes in as an Intent extra, builds the view model, and
 * every page fragment gets it as "bot_id". initViews sizes the status-bar spacer, wires the
 * clicks, starts loading the profile and scenes, and attaches TabLayoutMediator after the pager
 * adapter is set, which the mediator requires. Tab callbacks restyle the custom tab views through
 * setupTab, and the tab and page listeners are removed in onDestroy.
 */
package com.prirazo.john.ui.elvara

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.InAppNotifyActivity
import app.ci.CiActionClickLambda
import app.ci.CiDialogActionLambda
import app.ci.CiPreviewLambda
import app.ci.CiToggleLambda
import app.ci.MemoryNavClickHandler
import app.ci.SceneClickHandler
import app.createrole.ActivityClickHandler
import app.mine.MineClickAction
import app.mine.dialog.RechargeEventDialog
import app.context.AppContext
import app.coroutine.launchSafety
import app.image.UserUtil
import app.robot.vm.RobotDetailViewModel
import app.robot.vm.RobotRoleCardDetailCoroutine
import app.robot.vm.RobotSceneFetchCoroutine
import app.elvara.callbacks.RobotDetailAppBarListener
import app.elvara.callbacks.RobotDetailBindCoroutine
import app.elvara.callbacks.RobotDetailGiftClickHandler
import app.elvara.callbacks.RobotGiftListFragment
import app.elvara.callbacks.TabClickListener
import app.elvara.callbacks.TabLabelRunnable
import app.click.finishOnClick
import app.click.singleClick
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.TabData
import com.prirazo.john.databinding.ActivityBotDetailBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravonor.shape.widget.ShapeTextView
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.mine.MyWalletActivity
import com.soleman.boylove.R
import ui.ranking.HotTagAdapter

class RobotDetailActivity : InAppNotifyActivity<ActivityBotDetailBinding>(){

     /**
      * Read only once from the launching Intent, because the lazy keeps its first value; extras on
      * later intents are handled in onNewIntent instead.
      */
     private val momentExtra: Boolean by lazy {
        intent.getBooleanExtra("moment", false)
    }
    private val shotExtra: Boolean by lazy {
        intent.getBooleanExtra("shot", false)
    }

    /**
     * viewModels keeps one instance across configuration changes, so the "aksljdlasj" extra is
     * read only when the view model is first created; if the extra is missing, the id is 0.
     */
    val viewModel: RobotDetailViewModel by viewModels {
        viewModelFactory {
            initializer {
                RobotDetailViewModel(intent.getIntExtra("aksljdlasj", 0))
            }
        }
    }

    val tabAdapter by lazy { TabPagerAdapter() }

    val tagAdapterLazy = lazy { HotTagAdapter(Color.parseColor("#33FFFFFF"), Color.WHITE) }

    /**
     * Gives the tab its custom layout if it has none, sets the label from data when data is given,
     * and posts TabLabelRunnable with the selected flag so it runs after the view is laid out;
     * only unselected tabs get a TabClickListener.
     */
    fun setupTab(tab: TabLayout.Tab?, data: TabData?, isSelected: Boolean) {
        val tabLabel = tab ?: return
        val tabView = tabLabel.customView
        var view = tabView
        if (tabView == null) {
            tabLabel.setCustomView(R.layout.widget_home_tab)
             // view must point at the newly inflated custom view, or the post and the click
             // listener below would be skipped.
             view = tabLabel.customView
        }
        val shapeTextView = tabLabel.customView?.findViewById<ShapeTextView>(R.id.tv_tab)!!
        if (data != null) {
            shapeTextView.text = data.roleName
        }
        view?.post(TabLabelRunnable(shapeTextView, this, isSelected))
        if (!isSelected && view != null) {
            view.setOnClickListener(TabClickListener(tabLabel))
        }
    }



    /**
     * Page 0 shows binding.G and every other page hides it.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            with(binding) {
                G.visibility = if (position == 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These are the same listener instances registered in initViews, so removing them here
        // detaches exactly those registrations.
        binding.H.unregisterOnPageChangeCallback(pageListener)
        binding.t.removeOnTabSelectedListener(tabSelectionListener)
    }

    /**
     * 根据新 Intent 的参数切换 Tab
     */
    override fun onNewIntent(intent: Intent) {
        // If both extras are true, position 2 is set last and wins; when
        // UserUtil.isFeatureEnabled() returns true, neither extra moves the pager, because tabs 1
        // and 2 are not built then.
        super.onNewIntent(intent)
        val moment = intent.getBooleanExtra("moment", false)
        val shot = intent.getBooleanExtra("shot", false)
        if (moment) {
            val isLimitedVersion = UserUtil.isFeatureEnabled()
            if (!isLimitedVersion) binding.H.currentItem = 1
        }
        if (shot) {
            val isLimitedVersion = UserUtil.isFeatureEnabled()
            if (!isLimitedVersion) binding.H.currentItem = 2
        }
    }

    override fun initViews() {
        binding.s.finishOnClick()
        // 处理状态栏高度
        val customStatusBar = binding.x
        val layoutParams = customStatusBar.layoutParams as LinearLayout.LayoutParams
        // On API 30 and later the height is the top status-bar inset of the current window; on
        // older versions it is the platform "status_bar_height" dimension, or 0 if that resource
        // is not found.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }
        layoutParams.height = statusBarHeight
        customStatusBar.layoutParams = layoutParams
        binding.w.visibility = if(UserUtil.isFeatureEnabled()){
           View.GONE
        }else{
            View.VISIBLE
        }

        // 设置Pager2 Adapter
        binding.H.adapter = tabAdapter

        // Keeps every page alive: four pages when the feature check is false, two when it is true.
        binding.H.offscreenPageLimit=tabAdapter.itemCount
        binding.H.registerOnPageChangeCallback(pageListener)
        tabAdapter.notifyDataSetChanged()
        with(binding) {
            p.singleClick {
                finish()
            }
            // Collects or uncollects this robot; the bind coroutine shows the state on m.
            m.singleClick(ActivityClickHandler(this@RobotDetailActivity, 1))
            // The header's gift icon opens the limited-time recharge offer.
            A.singleClick { RechargeEventDialog().show(supportFragmentManager) }
            q.singleClick {
                startActivity(Intent(this@RobotDetailActivity, ConversationActivity::class.java).putExtras(bundleOf("bot_id" to viewModel.botId)))
            }
            // Does the same as the q click: starts the chat for this bot.
            G.singleClick {
                startActivity(Intent(this@RobotDetailActivity, ConversationActivity::class.java).putExtras(bundleOf("bot_id" to viewModel.botId)))
            }
            //赠送C币
            c.singleClick(RobotDetailGiftClickHandler(this@RobotDetailActivity))
            //钱包
            e.singleClick {
                startActivity(Intent(this@RobotDetailActivity, MyWalletActivity::class.java))
            }

            d.singleClick(MemoryNavClickHandler(this@RobotDetailActivity, 1))
            g.singleClick(SceneClickHandler(this@RobotDetailActivity, 3))
            f.singleClick(CiPreviewLambda(this@RobotDetailActivity, 2))
            h.singleClick(CiActionClickLambda(this@RobotDetailActivity, 2))
            // w opens the end drawer, whose o entry opens the partner (CP) dialog.
            w.singleClick(CiDialogActionLambda(this@RobotDetailActivity, 2))
            o.singleClick(MineClickAction(this@RobotDetailActivity, 1))
            // The drawer's report entry opens the report form for this character.
            report.singleClick(CiToggleLambda(this@RobotDetailActivity, 2))
        }

        binding.b.addOnOffsetChangedListener(RobotDetailAppBarListener(this))


        val botId = viewModel.botId
        // 没有缓存的资料时先显示加载状态
        if (!RobotRepositoryImpl.hasProfile(botId)) {
            showLoading()
        }

        // These fetches run in viewModelScope, so they go on through activity recreation, while
        // the profile observer below is tied to this activity's lifecycleScope and stops when the
        // activity does.
        viewModel.viewModelScope.launchSafety { viewModel.RobotRoleCardDetailCoroutine() }
        viewModel.viewModelScope.launchSafety { viewModel.RobotSceneFetchCoroutine() }
        RobotRepositoryImpl.observeProfile(lifecycleScope, botId) { RobotDetailBindCoroutine(it) }


        // For each position the mediator sets the custom layout, the position as the tab tag, and
        // the role name from tabs, so tab labels follow the adapter's order.
        TabLayoutMediator(binding.t, binding.H ){tab,position ->
            tab.setCustomView( R.layout.widget_home_tab)
            val info = tabAdapter.tabs[position]
            tab.tag=position
            tab.text = info.roleName
            // The custom view has no text1 for tab.text, so its label is set by setupTab.
            setupTab(tab, info, position == binding.H.currentItem)
        }.attach()
        // 注册 Tab 点击监听器
        binding.t.removeOnTabSelectedListener(tabSelectionListener)
        binding.t.addOnTabSelectedListener(tabSelectionListener)


        // Page 1 is the Moment tab only when the feature check is false, since only then are tabs
        // 1 and 2 built.
        if (momentExtra) {
            // 仅非功能版切到 Moment Tab
            if (!UserUtil.isFeatureEnabled()) binding.H.currentItem = 1
        }
        if (shotExtra) {
            // 仅非功能版切到 shot Tab
            if (!UserUtil.isFeatureEnabled()) binding.H.currentItem = 2
        }

    }

    /**
     * Selected and reselected tabs are styled as selected and unselected tabs as not; a null tab
     * falls back to position 0, and getOrNull gives null data for an out-of-range position, which
     * leaves the label text as it was.
     */
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            setupTab(tab, tabAdapter.tabs.getOrNull(tab?.position ?: 0),true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            setupTab(tab, tabAdapter.tabs.getOrNull(tab?.position ?: 0),false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            setupTab(tab, tabAdapter.tabs.getOrNull(tab?.position ?: 0),true)
        }
    }

    /**
     * 打开指定机器人的详情页
     */
    object Launcher {
        /**
         * Passes botId as the "aksljdlasj" extra that the view model factory reads.
         */
        fun launch(
            botId : Int,
            context : Context
        ) {
            val intent = Intent(context, RobotDetailActivity::class.java)
            intent.putExtras(bundleOf("aksljdlasj" to botId))
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    inner class TabPagerAdapter() : FragmentStateAdapter(this@RobotDetailActivity) {
        /**
         * With the feature check false the tabs are ids 0, 1, 2, 3; with it true only ids 0 and 3,
         * so a tab's position and its id can differ and fragments are picked by id.
         */
        val tabs: List<TabData> by lazy {
            buildList {
                add(TabData(
                    id = 0,
                    roleName = AppContext.getAppContext().getString(R.string.cards),
                ))

                // 添加 Moment 和 Co-shot Tab（仅在非功能版本中显示）
                if (!UserUtil.isFeatureEnabled()) {
                    add(TabData(
                        id = 1,
                        roleName = AppContext.getAppContext().getString(R.string.moment),
                    ))
                    add(TabData(
                        id = 2,
                        roleName = AppContext.getAppContext().getString(R.string.co_shot),
                    ))
                }

                add(TabData(
                    id = 3,
                    roleName = AppContext.getAppContext().getString(R.string.gift),
                ))
            }.toList()
        }

        /**
         * Chooses the fragment by the tab's id rather than its position; for example, with two
         * tabs, position 1 has id 3 and gets the gift list.
         */
        override fun createFragment(position: Int): Fragment {
            // Create the fragment for the tab's id
            val type = tabs[position].id
            val frag = when {
                type == 0 -> {
                    RobotListFragment().also {
                        it.arguments = bundleOf("bot_id" to viewModel.botId)
                    }
                }
                type == 1 -> {
                    RobotMomentFragment().also {
                        it.arguments = bundleOf("bot_id" to viewModel.botId)
                    }
                }
                type == 2 -> {
                    DuetShotFragment().also {
                        it.arguments = bundleOf(
                            "bot_id" to viewModel.botId,
                            "is_wrap" to true,
                            "is_detail" to true
                        )
                    }
                }
                /** 礼物列表 */
                else ->{
                    // Any id other than 0, 1 or 2, which in practice means id 3, opens the gift
                    // list.
                    RobotGiftListFragment().also {
                        it.arguments = bundleOf("bot_id" to viewModel.botId)
                    }
                }
            }

            return frag
        }

        /**
         * The count comes from tabs, the same list the mediator and the tab listener read, so all
         * three agree on how many pages there are.
         */
        override fun getItemCount(): Int {
            return tabs.size
        }
    }
}
