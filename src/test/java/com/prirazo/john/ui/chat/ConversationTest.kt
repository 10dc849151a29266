/*
 * Chatting with a character (ConversationActivity against the stand-in server): the opening line
 * shows; a sent message shows at once, the reply streams in piece by piece, both are stored in
 * ChatDatabase under the server's id (the free-message count drops by one) and come back when the
 * chat reopens; a blank message is not sent; a failed stream leaves the message with its retry
 * button, and retry sends it again; a reply's voice is bought (the gems its button shows, while
 * the character's price stays) and played, refused without gems (the purchase offer shows) and
 * can be asked for again; a recorded voice clip is uploaded and sent as audio.
 */
package com.prirazo.john.ui.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.TextMessage
import app.chat.conversation.VoiceMessage
import app.helper.AppPrefs
import app.ui.background.ConversationAdapter
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.StandInEnvironment
import com.prirazo.john.ui.chat.db.ChatDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import stubs.server.StandInState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConversationTest {

    /** Opens Mira's chat and waits for her opening line (kept under a negative id). */
    private fun openChat(): ActivityController<ConversationActivity> {
        val c = Robolectric.buildActivity(ConversationActivity::class.java, Intent().putExtra("bot_id", 101)).setup()
        waitFor { c.get().messageAdapter.messages.any { it is ReceivedTextMessage && it.id < 0 && it.message.startsWith("Hi, I'm Mira") } }
        return c
    }

    private fun send(a: ConversationActivity, text: String) {
        a.binding.inputLayout.binding.inputContent.setText(text)
        a.binding.inputLayout.binding.send.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The row at adapter position i, scrolled into view once the list has been laid out again. */
    private fun row(a: ConversationActivity, i: Int): Any {
        a.binding.recyclerView.scrollToPosition(i)
        var row: Any? = null
        waitFor { row = a.binding.recyclerView.findViewHolderForAdapterPosition(i); row != null }
        return row!!
    }

    /** Waits until the newest row is a reply re-keyed to the server's id. */
    private fun awaitReply(a: ConversationActivity): ReceivedTextMessage {
        waitFor {
            val top = a.messageAdapter.messages.firstOrNull() as? ReceivedTextMessage
            top != null && top.id > 0 && a.binding.inputLayout.binding.send.isEnabled
        }
        return a.messageAdapter.messages.first() as ReceivedTextMessage
    }

    @Test
    fun sentMessageShowsAtOnceReplyStreamsAndBothComeBackOnReopen() {
        Jobs.signInAsGuest()
        val c = openChat()
        val a = c.get()
        val free = a.binding.inputLayout.binding.freeCount
        waitFor { free.text == "${StandInState.FREE_MESSAGES}" }
        val seen = mutableSetOf<String>()
        a.messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { seen += a.messageAdapter.messages.first().message }
        })
        send(a, "Do you like rain?")
        val question = a.messageAdapter.messages.first { it is TextMessage }
        assertEquals("Do you like rain?", question.message)

        val reply = awaitReply(a)
        assertTrue(reply.message, reply.message.startsWith("*Mira ") && "Tell me more about rain." in reply.message)
        assertTrue("typed out in pieces", seen.count { reply.message.startsWith(it) && it != reply.message } > 3)
        assertEquals(reply.id, question.id)
        assertEquals("${StandInState.FREE_MESSAGES - 1}", free.text)
        val row = runBlocking { ChatDatabase.getDatabase().messageDao().getById(reply.id) }!!
        assertEquals(listOf("Do you like rain?", reply.message), listOf(row.send, row.receive))

        c.pause().stop().destroy()
        val again = openChat().get()
        waitFor { again.messageAdapter.messages.size >= 3 }
        assertEquals(listOf(reply.message, "Do you like rain?"), again.messageAdapter.messages.take(2).map { it.message })
    }

    @Test
    fun blankIsNotSentAndAFailedStreamCanBeSentAgain() {
        Jobs.signInAsGuest()
        val a = openChat().get()
        send(a, "   ")
        assertEquals(1, a.messageAdapter.messages.size)

        System.setProperty("app.api.streamUrl", "http://127.0.0.1:9/")
        try {
            send(a, "Are you there?")
            val question = a.messageAdapter.messages.first { it is TextMessage } as TextMessage
            waitFor(15_000) { question.isPlayed && a.binding.inputLayout.binding.send.isEnabled }
            assertEquals(listOf(question), a.messageAdapter.messages.filter { it !is ReceivedTextMessage || it.id > 0 })
        } finally {
            System.setProperty("app.api.streamUrl", StandInEnvironment.url)
        }
        val holder = row(a, 0) as ConversationAdapter.QuestionHolder
        assertEquals(View.VISIBLE, holder.binding.retryButton.visibility)
        holder.binding.retryButton.performClick()
        val reply = awaitReply(a)
        assertTrue(reply.message, "Are you there?" in reply.message)
        assertEquals("Are you there?", a.messageAdapter.messages[1].message)
        assertEquals(1, StandInState.messages.count { it.question == "Are you there?" })
    }

    @Test
    fun replyVoiceIsBoughtAndPlayedAndRefusedWithoutGems() {
        Jobs.signInAsGuest()
        val a = openChat().get()
        val user = StandInState.users.last()
        send(a, "Will you read to me?")
        val first = awaitReply(a)
        send(a, "And sing?")
        val second = awaitReply(a)
        fun voiceOf(m: ReceivedTextMessage): View {
            val i = a.messageAdapter.messages.indexOfFirst { it.id == m.id && it is ReceivedTextMessage }
            return (row(a, i) as ConversationAdapter.ReplyHolder).binding.audioLayout
        }
        // The player is handed the clip (the row's copy of its state may be replaced by a later copy of the message).
        fun played(m: ReceivedTextMessage) =
            a.viewModel.playerHolder.player?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("voice/${m.id}.wav")

        val gems = user.point
        voiceOf(second).performClick()
        waitFor { played(second) }
        assertEquals(gems - second.estimateReplyDuration(), user.point)
        assertEquals(user.point, AppPrefs.userInfo!!.point)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(StandInState.character(101).point, a.viewModel.point)
        val row = runBlocking { ChatDatabase.getDatabase().messageDao().getById(second.id) }!!
        assertTrue(row.replyAudioUrl, row.replyAudioUrl.endsWith("voice/${second.id}.wav"))

        user.point = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        voiceOf(first).performClick()
        waitFor { a.supportFragmentManager.fragments.any { it.javaClass.simpleName == "PurchaseDialog" } }
        waitFor { (a.messageAdapter.messages.first { it.id == first.id && it is ReceivedTextMessage } as ReceivedTextMessage).isRequestVoiceFailed }
        assertEquals(0, user.point)

        user.point = 100
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        voiceOf(first).performClick()
        waitFor { played(first) }
    }

    @Test
    fun recordedVoiceIsUploadedAndSentAsAudio() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                for (i in 0 until sizeInBytes) audioData[offsetInBytes + i] = (i % 64).toByte()
                return sizeInBytes
            }
        })
        Jobs.signInAsGuest()
        val a = openChat().get()
        val input = a.binding.inputLayout
        input.binding.recordVoice.performClick()
        assertEquals(View.VISIBLE, input.recordBinding.root.visibility)
        input.recordBinding.tapTalk.performClick()
        assertTrue(input.recorder.isRecording)
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        input.recordBinding.sendVoice.performClick()

        val reply = awaitReply(a)
        assertTrue(reply.message, "I heard your voice" in reply.message)
        val voice = a.messageAdapter.messages[1] as VoiceMessage
        val stored = StandInState.messages.single { it.id == reply.id }
        assertEquals(voice.audioUrl, stored.audioUrl)
        val upload = StandInState.uploads[voice.audioUrl.substringAfter(StandInEnvironment.url)]!!
        assertTrue(upload.size > 44 + 1000)
        ShadowAudioRecord.clearSource()
    }
}
