/*
 * What the chat-tool tests share: a guest opens the chat with a seeded character, says something
 * and waits for the reply, and opens the chat menu.
 */
package com.prirazo.john.ui.chat

import android.content.Intent
import android.os.Looper
import chat.dialog.ConversationMenuDialog
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.db.ChatDatabase
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.Message
import stubs.server.StandInState
import java.time.Duration

object ChatTools {
    const val BOT = 101

    fun openChat(say: String? = null): ConversationActivity {
        Jobs.signInAsGuest()
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, Intent().putExtra("bot_id", BOT)).setup().get()
        idle()
        if (say != null) say(chat, say)
        return chat
    }

    /**
     * Sends a line from the input and waits until the stand-in has it and the reply is done: stored
     * in ChatDatabase under the stand-in's id (the app does that after the stream ends) and shown.
     */
    fun say(chat: ConversationActivity, text: String) {
        chat.binding.inputLayout.binding.inputContent.setText(text)
        chat.binding.inputLayout.binding.send.performClick()
        var sent: Message? = null
        waitFor { sent = serverHistory().lastOrNull { it.question == text }; sent != null }
        val dao = ChatDatabase.getDatabase().messageDao()
        waitFor { chat.binding.inputLayout.canRecord && runBlocking { dao.getById(sent!!.id) }?.receive == sent!!.reply }
        idle()
    }

    fun serverHistory() = synchronized(StandInState) { StandInState.messages.filter { it.botId == BOT && it.userId == StandInState.users.last().id } }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun openMenu(chat: ConversationActivity): ConversationMenuDialog {
        chat.binding.menuButton.performClick()
        idle()
        return chat.supportFragmentManager.findFragmentByTag("menu") as ConversationMenuDialog
    }
}
