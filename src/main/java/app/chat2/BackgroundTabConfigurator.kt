/*
 * Supplies tab titles to a TabLayoutMediator for BackgroundActivity.
 */
package app.chat2

import com.prirazo.john.ui.chat.BackgroundActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soleman.boylove.R

/**
 * 处理 Tab 配置逻辑
 */
class BackgroundTabConfigurator(private val activity: BackgroundActivity) :
        TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Only position 0 gets the local album title, and every other position gets the character
     * cards title, so a third or later page would repeat it.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // 根据位置设置Tab标题：
        // - 位置0: R.string.local_album
        // - 其他位置: R.string.character_cards
        tab.text = activity.getString(
                if (position == 0) R.string.local_album
                else R.string.character_cards
        )
    }
}
