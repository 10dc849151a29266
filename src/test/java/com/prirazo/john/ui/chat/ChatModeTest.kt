/*
 * Chat mode from the chat menu: picking another mode and erasing stores the mode for the bot and
 * empties the chat, here and on the stand-in (the reloaded chat shows only the scene's opening line);
 * keeping the history saves the mode and keeps it.
 */
package com.prirazo.john.ui.chat

import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.TextMessage
import app.chat2.getChatType
import chat.dialog.ChatModeDialog
import chat.dialog.EraseDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.ChatTools.BOT
import com.prirazo.john.ui.chat.ChatTools.idle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class ChatModeTest {

    private fun pickMode(chat: ConversationActivity, pick: (ChatModeDialog) -> Unit, erase: Boolean) {
        val menu = ChatTools.openMenu(chat)
        menu.binding.e.performClick()
        idle()
        val modes = menu.childFragmentManager.fragments.filterIsInstance<ChatModeDialog>().single()
        assertFalse(modes.binding.i.isEnabled)
        pick(modes)
        modes.binding.i.performClick()
        idle()
        val eraseDialog = modes.childFragmentManager.fragments.filterIsInstance<EraseDialog>().single()
        (if (erase) eraseDialog.binding.confirm else eraseDialog.binding.cancel).performClick()
    }

    @Test
    fun switchingModeAndErasingEmptiesTheChat() {
        val chat = ChatTools.openChat("Hello there, how is the bookshop?")
        assertTrue(chat.messageAdapter.messages.any { it is ReceivedTextMessage && it.id > 0 })
        pickMode(chat, { it.binding.f.performClick() }, erase = true)
        waitFor { getChatType(BOT) == 1 && ChatTools.serverHistory().isEmpty() }
        val opening = StandInState.character(BOT).firstMessage
        waitFor { chat.messageAdapter.messages.filter { it is TextMessage || it is ReceivedTextMessage }.map { it.message } == listOf(opening) }
        ChatTools.say(chat, "Second try")
        pickMode(chat, { it.binding.j.performClick() }, erase = false)
        waitFor { getChatType(BOT) == 0 }
        assertTrue(ChatTools.serverHistory().any { it.question == "Second try" })
    }
}
