/*
 * Screen for choosing the chat background and message bubble style for one bot, whose id comes
 * from the intent. A two-page pager hosts the custom-background and role-background fragments, and
 * both receive the bot id. The bot profile is observed, and its background image is loaded behind
 * two sample bubbles. These bubbles start in the saved style and follow whatever bubble is
 * selected in the list. The purchase action either unlocks the selected bubble or applies and
 * announces it.
 */
package com.prirazo.john.ui.chat

import app.ui.background.BubbleSelectorAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chat.background.BackgroundFromRoleFragment
import app.chat.background.CustomBackgroundFragment
import app.base.ui.InAppNotifyActivity
import app.bubble.ReportBubbleSubmit
import app.bus.FlowBus
import app.bus.post
import app.chat2.BackgroundTabConfigurator
import app.chat2.unlockBubble
import app.click.ClickBinder
import coil.load
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.ActivityBackgroundBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.soleman.boylove.R
import app.image.ToastUtil
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.text.span.TextFormatter
import app.util.BubbleUnlockedEvent
import app.util.CoroutineLauncher

class BackgroundActivity : InAppNotifyActivity<ActivityBackgroundBinding>() {

    val controller by lazy {
        BubbleSelectorAdapter(this)
    }

    private val botId by lazy {
        // Falls back to 0 when the intent has no bot_id.
        intent.getIntExtra("bot_id", 0)
    }

    private val pagerAdapter by lazy {
        BackgroundPagerAdapter()
    }

    override fun initViews() {
        ClickBinder.enable(binding.ivBack)
        binding.viewPager.setAdapter(pagerAdapter)
        // Swiping is disabled, so pages change only through the tab layout.
        binding.viewPager.setUserInputEnabled(false)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            BackgroundTabConfigurator(this)
        ).attach()

        ClickBinder.bind(binding.ivBack) {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.rvBubbles.setAdapter(controller)
        RobotRepositoryImpl.observeProfile(lifecycleScope, botId) {
            // Each profile update reloads the image with a 600 ms fade.
            binding.ivBackground.load(it?.background) {
                crossfade(600)
            }
        }
        // The previews start in the saved style, not the list selection.
        binding.bubbleRole.applyBubble(AppPrefs.bubbleStyle, 100)
        binding.bubbleUser.applyBubble(AppPrefs.bubbleStyle, 100)
        binding.tvRole.text = TextFormatter.format("Roles *smiles softly* “Choose an effect you like below.”",AppPrefs.replyStyle, true)
        binding.tvUser.text = TextFormatter.format("User *nods gently* “Take your time and explore.”",AppPrefs.questionStyle, true)
        // A bubble whose selected flag is false goes to the unlock flow; otherwise it is saved as
        // the style, reported, confirmed with a toast and announced on FlowBus.
        controller.onPurchaseClick = {
            val bubble = controller.getSelectedBubble()
            if (!controller.getSelectedBubble().selected) {
                CoroutineLauncher.launch(lifecycleScope) { unlockBubble(bubble, this@BackgroundActivity) }
            } else {
                AppPrefs.bubbleStyle = bubble
                // Reporting runs in AppScope, not lifecycleScope, so finishing the activity does
                // not cancel it.
                AppScope.launchSafety { ReportBubbleSubmit(bubble).submit() }
                ToastUtil.showText(getString(R.string.bubble_set))
                FlowBus.instance.post(BubbleUnlockedEvent)
            }
        }
        // Selecting only changes the preview; nothing is stored until the purchase action runs.
        controller.onSelect = {
            binding.bubbleRole.applyBubble(it, 100)
            binding.bubbleUser.applyBubble(it, 100)

        }
    }

    private inner class BackgroundPagerAdapter : FragmentStateAdapter(this@BackgroundActivity) {
        override fun getItemCount(): Int {
            // Must match the two branches in createFragment.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Position 0 is the custom background, and every other position falls to the role
                // background.
                0 -> CustomBackgroundFragment().apply {
                    arguments = bundleOf("bot_id" to botId)
                }

                else -> BackgroundFromRoleFragment().apply {
                    arguments = bundleOf("bot_id" to botId)
                }
            }
        }
    }

}
