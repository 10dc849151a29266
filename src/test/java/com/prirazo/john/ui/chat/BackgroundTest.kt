/*
 * Background and bubbles from the chat menu: a custom background needs VIP, so the stand-in's
 * guest (not VIP) gets the VIP offer instead of the gallery; a paid bubble costs its gems on the
 * stand-in and becomes the chat's bubble (the stand-in keeps it as the one in use).
 */
package com.prirazo.john.ui.chat

import app.bubble.BubbleStyle
import app.chat.background.CustomBackgroundFragment
import app.helper.AppPrefs
import chat.dialog.BackgroundVipDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.ItemBubbleSelectorBinding
import com.prirazo.john.ui.chat.ChatTools.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    @Test
    fun aCustomBackgroundNeedsVipAndAPaidBubbleCostsGems() {
        AppPrefs.bubbleStyle = BubbleStyle.BubbleDefaultStyle
        BubbleStyle.Bubble4Style.selected = false
        val chat = ChatTools.openChat()
        val me = synchronized(StandInState) { StandInState.users.last() }
        ChatTools.openMenu(chat).binding.d.performClick()
        val screen = Robolectric.buildActivity(BackgroundActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        idle()
        val custom = screen.supportFragmentManager.fragments.filterIsInstance<CustomBackgroundFragment>().single()
        waitFor { custom.binding.list.findViewHolderForAdapterPosition(0) != null }
        custom.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        custom.childFragmentManager.fragments.filterIsInstance<BackgroundVipDialog>().single()
        assertNull(shadowOf(screen).nextStartedActivity)

        val row = { i: Int -> ItemBubbleSelectorBinding.bind(screen.binding.rvBubbles.findViewHolderForAdapterPosition(i)!!.itemView) }
        screen.binding.rvBubbles.scrollToPosition(4)
        waitFor { screen.binding.rvBubbles.findViewHolderForAdapterPosition(4) != null }
        row(4).rootLayout.performClick()
        idle()
        row(4).buyOrSave.performClick()
        waitFor { AppPrefs.bubbleStyle == BubbleStyle.Bubble4Style }
        assertEquals(StandInState.START_GEMS - 10, me.point)
        waitFor { me.bubble == BubbleStyle.Bubble4Style.resourceName }
        AppPrefs.bubbleStyle = BubbleStyle.BubbleDefaultStyle
    }
}
