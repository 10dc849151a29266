/*
 * Scenes from the chat menu: the dialog lists the character's scenes; a locked one costs its gems
 * on the stand-in once unlocked; switching to it saves it as the chat's scene and the chat's
 * opening line becomes that scene's first message, also when the chat is opened again. Without
 * enough gems the unlock is refused: the gem offer shows, nothing is taken, the scene stays locked.
 */
package com.prirazo.john.ui.chat

import android.content.Intent
import app.base.ui.CommonDialog
import app.chat.conversation.ReceivedTextMessage
import app.chat2.getSceneStatus
import app.mine.dialog.PurchaseDialog
import chat.dialog.SceneDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.ChatTools.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class SceneTest {

    private val SEAT = "You came! I saved you a seat."

    private fun opening(chat: ConversationActivity) = chat.messageAdapter.messages.lastOrNull { it is ReceivedTextMessage }?.message

    private fun confirm() {
        idle()
        (ShadowDialog.getLatestDialog() as CommonDialog).binding.btnConfirm.performClick()
        idle()
    }

    private fun openScenes(chat: ConversationActivity): SceneDialog {
        val menu = ChatTools.openMenu(chat)
        menu.binding.f.performClick()
        idle()
        return menu.childFragmentManager.findFragmentByTag("scene") as SceneDialog
    }

    @Test
    fun aLockedSceneCostsGemsAndSwitchingRewritesTheOpeningLine() {
        val chat = ChatTools.openChat()
        val me = synchronized(StandInState) { StandInState.users.last() }
        waitFor { opening(chat)?.startsWith("Hi, I'm Mira") == true }
        val scenes = openScenes(chat)
        assertTrue(scenes.binding.scene2.isShown)
        assertTrue(!scenes.binding.scene2.scenario!!.isUnlock)

        scenes.binding.scene2.getChildAt(0).performClick()
        assertTrue(scenes.binding.tvApply.text.contains("(10 Gems)"))
        scenes.binding.tvApply.performClick()
        confirm()
        waitFor { scenes.binding.scene2.scenario!!.isUnlock }
        assertEquals(StandInState.START_GEMS - 10, me.point)

        idle()
        scenes.binding.tvApply.performClick()
        confirm()
        waitFor { getSceneStatus(ChatTools.BOT) == 1012 }
        waitFor { opening(chat) == SEAT }
        assertEquals(StandInState.START_GEMS - 10, me.point)

        val again = Robolectric.buildActivity(ConversationActivity::class.java, Intent().putExtra("bot_id", ChatTools.BOT)).setup().get()
        waitFor { opening(again) == SEAT }
        assertEquals(1012, getSceneStatus(ChatTools.BOT))
    }

    @Test
    fun anUnlockWithoutEnoughGemsIsRefused() {
        val chat = ChatTools.openChat()
        val me = synchronized(StandInState) { StandInState.users.last().also { it.point = 3 } }
        waitFor { opening(chat) != null }
        val scenes = openScenes(chat)
        scenes.binding.scene2.getChildAt(0).performClick()
        scenes.binding.tvApply.performClick()
        confirm()
        waitFor { chat.supportFragmentManager.fragments.any { it is PurchaseDialog } }
        assertEquals(3, me.point)
        assertTrue(me.unlockedScenes.isEmpty() && !scenes.binding.scene2.scenario!!.isUnlock)
        assertEquals(1011, getSceneStatus(ChatTools.BOT))
    }
}
