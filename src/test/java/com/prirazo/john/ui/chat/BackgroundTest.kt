/*
 * Background and bubbles from the chat menu: a custom background needs VIP (the guest gets the VIP
 * offer, not the gallery); a paid bubble costs its gems on the stand-in and becomes the bubble in
 * use, and without the gems it is refused (gem offer).
 */
package com.prirazo.john.ui.chat

import android.content.Intent
import app.bubble.BubbleStyle
import app.chat.background.CustomBackgroundFragment
import app.helper.AppPrefs
import app.mine.dialog.PurchaseDialog
import chat.dialog.BackgroundVipDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.ItemBubbleSelectorBinding
import com.prirazo.john.ui.chat.ChatTools.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState

/**
 * Drives the background screen through Robolectric: open() taps the chat menu entry and builds
 * BackgroundActivity from the intent the chat started, so the screen gets the extras the app
 * passes. The test then taps the custom tab's first row and rows of the bubble list. It checks
 * results in two shared stores: AppPrefs on the app side and the guest's record in StandInState,
 * which is read and written under StandInState's lock.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    private fun open(): BackgroundActivity {
        val chat = ChatTools.openChat()
        ChatTools.openMenu(chat).binding.d.performClick()
        // nextStartedActivity is consumed when read, so it is taken right after the click; idle()
        // lets the screen's fragments and first loads settle.
        return Robolectric.buildActivity(BackgroundActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get().also { idle() }
    }

    @Test
    fun aCustomBackgroundNeedsVipAndAPaidBubbleCostsGems() {
        // These values live outside the activity, so the test first sets the default style with
        // bubbles 4 and 5 unselected.
        AppPrefs.bubbleStyle = BubbleStyle.BubbleDefaultStyle
        BubbleStyle.Bubble4Style.selected = false; BubbleStyle.Bubble5Style.selected = false
        val screen = open()
        val me = synchronized(StandInState) { StandInState.users.last() }
        val custom = screen.supportFragmentManager.fragments.filterIsInstance<CustomBackgroundFragment>().single()
        waitFor { custom.binding.list.findViewHolderForAdapterPosition(0) != null }
        custom.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        custom.childFragmentManager.fragments.filterIsInstance<BackgroundVipDialog>().single()
        // Drains every started intent; none may be the gallery picker, because the guest gets the
        // VIP dialog instead.
        assertTrue(generateSequence { shadowOf(screen).nextStartedActivity }.none { it.action == Intent.ACTION_GET_CONTENT })

        // row is looked up again after the first tap and idle(), so the second tap hits the holder
        // as it is then; the first tap selects the bubble, the tap on buyOrSave pays for it.
        val buy = { i: Int ->
            screen.binding.rvBubbles.scrollToPosition(i)
            waitFor { screen.binding.rvBubbles.findViewHolderForAdapterPosition(i) != null }
            val row = { ItemBubbleSelectorBinding.bind(screen.binding.rvBubbles.findViewHolderForAdapterPosition(i)!!.itemView) }
            row().rootLayout.performClick()
            idle()
            row().buyOrSave.performClick()
        }
        buy(4)
        waitFor { AppPrefs.bubbleStyle == BubbleStyle.Bubble4Style }
        // Bubble 4 costs 10 gems, so the balance is START_GEMS minus exactly 10.
        assertEquals(StandInState.START_GEMS - 10, me.point)
        waitFor { me.bubble == BubbleStyle.Bubble4Style.resourceName }

        // With 3 gems, bubble 5 is refused: the purchase dialog shows and both style and balance
        // stay.
        synchronized(StandInState) { me.point = 3 }
        buy(5)
        waitFor { screen.supportFragmentManager.fragments.any { it is PurchaseDialog } }
        assertEquals(BubbleStyle.Bubble4Style, AppPrefs.bubbleStyle)
        assertEquals(3, me.point)
        AppPrefs.bubbleStyle = BubbleStyle.BubbleDefaultStyle
    }
}
