/*
 * The chat's quick sheet (the input bar's "more"): its chat-mode entry opens the mode picker;
 * picking the continuous mode asks first and then stores it for the bot, leaving it again is
 * stored at once (no erase question); its reminders entry is refused for a bot that is not the
 * user's partner and opens the reminders for the partner; its moment entry, after four messages,
 * grows the timeline panel out of the moment button.
 */
package com.prirazo.john.ui.chat

import android.view.View
import app.base.ui.CommonDialog
import app.chat2.getChatType
import app.image.ToastUtil
import app.moment.TimelinePanelOverlayFragment
import chat.dialog.ChatModeDialog
import chat.dialog.ConversationMoreDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.ui.chat.ChatTools.BOT
import com.prirazo.john.ui.chat.ChatTools.idle
import com.prirazo.john.ui.remind.NoticeActivity
import com.soleman.boylove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class ChatMoreTest {

    private fun openSheet(chat: ConversationActivity): ConversationMoreDialog {
        chat.binding.inputLayout.binding.more.performClick()
        idle()
        return chat.supportFragmentManager.findFragmentByTag("ChatMore") as ConversationMoreDialog
    }

    /** Opens the mode picker from the sheet, picks a mode and confirms it. */
    private fun pick(chat: ConversationActivity, mode: (ChatModeDialog) -> View): ChatModeDialog {
        openSheet(chat).binding.c.performClick()
        idle()
        val modes = chat.supportFragmentManager.fragments.filterIsInstance<ChatModeDialog>().last()
        mode(modes).performClick()
        modes.binding.i.performClick()
        idle()
        return modes
    }

    @Test
    fun modeEntryAndRemindersOnlyForThePartner() {
        val chat = ChatTools.openChat()
        val modes = pick(chat) { it.binding.c }
        (ShadowDialog.getLatestDialog() as CommonDialog).binding.btnConfirm.performClick()
        waitFor { getChatType(BOT) == 2 && modes.dialog == null }
        val back = pick(chat) { it.binding.j } // from continuous mode a switch is saved at once
        waitFor { getChatType(BOT) == 0 && back.dialog == null }

        openSheet(chat).binding.f.performClick()
        idle()
        assertEquals(chat.getString(R.string.only_cp_can_set_reminders), ToastUtil.eventFlow.replayCache.lastOrNull()?.text)
        assertNull(shadowOf(chat).nextStartedActivity)

        synchronized(StandInState) { StandInState.users.last().cpBotId = BOT }
        RobotRepositoryImpl.refreshProfile(BOT) // as the partner dialog does after binding
        waitFor { chat.binding.cpIcon.visibility == View.VISIBLE }
        openSheet(chat).binding.f.performClick()
        assertEquals(NoticeActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
    }

    @Test
    fun momentEntryOpensTheTimelinePanel() {
        val chat = ChatTools.openChat("Tell me about the rainy street")
        ChatTools.say(chat, "And the bookshop?")
        openSheet(chat).binding.d.performClick()
        idle()
        val panel = chat.supportFragmentManager.findFragmentByTag("TimelineOverlay") as TimelinePanelOverlayFragment
        waitFor { panel.binding.root.visibility == View.VISIBLE }
    }
}
