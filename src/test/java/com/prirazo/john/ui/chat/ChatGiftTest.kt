/*
 * A gift from the chat menu: the grid lists the stand-in's gifts with the user's points; a second
 * tap on the highlighted gift sends it, the stand-in takes its price and the sheet closes; a gift
 * the user cannot afford is refused: nothing is taken and the sheet stays.
 */
package com.prirazo.john.ui.chat

import app.elvara.callbacks.GiftDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.AdapterGiftList3Binding
import com.prirazo.john.ui.chat.ChatTools.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class ChatGiftTest {

    private fun openGifts(chat: ConversationActivity): GiftDialog {
        ChatTools.openMenu(chat).binding.i.performClick()
        idle()
        val gifts = chat.supportFragmentManager.fragments.filterIsInstance<GiftDialog>().last()
        waitFor { gifts.binding.rvGift.findViewHolderForAdapterPosition(3) != null }
        return gifts
    }

    private fun tapFirst(gifts: GiftDialog) {
        val holder = gifts.binding.rvGift.findViewHolderForAdapterPosition(0)!!
        AdapterGiftList3Binding.bind(holder.itemView).layoutItem.performClick()
    }

    @Test
    fun aGiftCostsItsPriceAndAnUnaffordableOneIsRefused() {
        val chat = ChatTools.openChat()
        val me = synchronized(StandInState) { StandInState.users.last() }
        val gifts = openGifts(chat)
        assertEquals("${me.point}", gifts.binding.tvPoint.text.toString())
        tapFirst(gifts)
        waitFor { me.giftsSent.size == 1 && gifts.dialog == null }
        assertEquals(StandInState.START_GEMS - 5, me.point)
        assertEquals(ChatTools.BOT to 1, me.giftsSent.single())

        synchronized(StandInState) { me.point = 3 }
        idle()
        val again = openGifts(chat)
        tapFirst(again)
        idle(); idle()
        assertEquals(3, me.point)
        assertEquals(1, me.giftsSent.size)
        assertTrue(again.dialog!!.isShowing)
    }
}
