/*
 * A bot reply's own actions in the chat: an edited reply is stored in ChatDatabase and shows when
 * the chat reopens; regenerating asks first with the character's price, then streams another reply
 * from the stand-in, charges that price and stores it, offering the new reply's own voice where the
 * old one's was bought, and once "don't remind" was kept it runs at once; a failed regeneration
 * brings the old reply back.
 */
package com.prirazo.john.ui.chat

import android.content.Intent
import android.view.View
import app.chat.conversation.ReceivedTextMessage
import app.helper.AppPrefs
import app.image.ToastUtil
import app.ui.background.ConversationAdapter
import chat.dialog.EditMessageDialog
import chat.dialog.RegenerateDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.StandInEnvironment
import com.prirazo.john.ui.chat.ChatTools.BOT
import com.prirazo.john.ui.chat.ChatTools.idle
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.soleman.boylove.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class ChatReplyTest {

    /** The newest reply's row, once it offers its edit and regenerate actions. */
    private fun topReply(chat: ConversationActivity): ConversationAdapter.ReplyHolder {
        chat.binding.recyclerView.scrollToPosition(0)
        var row: ConversationAdapter.ReplyHolder? = null
        waitFor {
            row = chat.binding.recyclerView.findViewHolderForAdapterPosition(0) as? ConversationAdapter.ReplyHolder
            row?.binding?.actionLayout?.visibility == View.VISIBLE
        }
        return row!!
    }

    private fun stored(id: Int) = runBlocking { ChatDatabase.getDatabase().messageDao().getById(id) }!!.receive

    @Test
    fun editedReplyIsKeptAndRegenerateAsksFirst() {
        AppPrefs.remindRegenerate = false
        val first = ChatTools.openChat("Tell me about the rainy street")
        val reply = first.messageAdapter.messages.first() as ReceivedTextMessage
        topReply(first).binding.editButton.performClick()
        idle()
        val edit = first.supportFragmentManager.findFragmentByTag("Edit") as EditMessageDialog
        edit.binding.input.setText("*Mira nods* \"The street is quiet tonight.\"")
        edit.binding.confirm.performClick()
        waitFor { stored(reply.id) == "*Mira nods* \"The street is quiet tonight.\"" }

        first.finish()
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, Intent().putExtra("bot_id", BOT)).setup().get()
        waitFor { chat.messageAdapter.messages.firstOrNull()?.message == "*Mira nods* \"The street is quiet tonight.\"" }

        // The reply that the newest row shows, read afresh: buying the voice puts a copy into the list.
        fun top() = chat.messageAdapter.messages.first() as ReceivedTextMessage
        // Its voice is bought first; the regenerated reply then offers its own.
        topReply(chat).binding.audioLayout.performClick()
        waitFor { top().replyAudioUrl.isNotEmpty() }
        val gems = StandInState.users.last().point
        topReply(chat).binding.regenerateButton.performClick()
        idle()
        val ask = chat.supportFragmentManager.fragments.filterIsInstance<RegenerateDialog>().single()
        // The price shown and charged is the character's own, not the user's balance.
        val price = StandInState.characters.getValue(BOT).point
        assertEquals(chat.getString(R.string.regenerate_tips, price), ask.binding.d.text.toString())
        ask.binding.c.performClick()
        waitFor { top().message.startsWith("*Mira ") && top().message != reply.message && stored(top().id) == top().message }
        assertEquals(gems - price, StandInState.users.last().point)
        assertEquals(chat.getString(R.string.voice), topReply(chat).binding.audioLayout.binding.text.text.toString())
        assertNull(top().getAudioInfo())
        assertTrue(AppPrefs.remindRegenerate)

        idle()
        System.setProperty("app.api.streamUrl", "http://127.0.0.1:9/")
        try {
            val before = top().message
            topReply(chat).binding.regenerateButton.performClick()
            idle()
            assertTrue(chat.supportFragmentManager.fragments.none { it is RegenerateDialog })
            waitFor(15_000) { ToastUtil.eventFlow.replayCache.lastOrNull()?.text == chat.getString(R.string.regenerate_failed) }
            waitFor { top().message == before && top().showEdit }
        } finally {
            System.setProperty("app.api.streamUrl", StandInEnvironment.url)
        }
    }
}
