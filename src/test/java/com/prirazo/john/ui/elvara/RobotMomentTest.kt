/*
 * Moments (D7, D1's moments tab): a moment posted from the chat's moment button opens its edit
 * panel once generated; a moment generated from chosen chat messages lists on the
 * character's moments tab, opened through the detail page's "moment" extra, and its delete
 * button asks first, then deletes it on the stand-in and takes it off the tab.
 */
package com.prirazo.john.ui.elvara

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.BackgroundApiCompanion
import app.api.ChatApiProvider
import app.base.ui.CommonDialog
import app.chat.conversation.BaseMessage
import app.chat.conversation.TextMessage
import app.moment.MomentEditOverlayFragment
import app.moment.MomentGenerator
import app.moment.TimelinePanelOverlayFragment
import com.prirazo.john.Jobs
import com.prirazo.john.ui.chat.ChatTools
import com.prirazo.john.Jobs.waitFor
import com.soleman.boylove.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RobotMomentTest {

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    @Test
    fun momentPostedFromTheChatOpensItsEditPanel() {
        val chat = ChatTools.openChat("Tell me about the rainy street")
        ChatTools.say(chat, "And the bookshop?")
        Jobs.tap(chat.binding.momentButton)
        val preview = chat.supportFragmentManager.findFragmentByTag("TimelineOverlay") as TimelinePanelOverlayFragment
        preview.binding.postButton.performClick()
        waitFor { chat.supportFragmentManager.findFragmentByTag("RecapPaneOverlay") is MomentEditOverlayFragment }
        // Its opening animation grows the panel from the anchor it was handed.
        val edit = chat.supportFragmentManager.findFragmentByTag("RecapPaneOverlay") as MomentEditOverlayFragment
        waitFor { edit.binding.root.visibility == View.VISIBLE }
    }

    @Test
    fun momentFromChatListsOnTheMomentsTabAndIsDeleted() {
        CharacterEnv.guest()
        val picked = runBlocking {
            (1..4).map { ChatApiProvider.api.sendMessage(mapOf("bot_id" to 101, "q" to "walk $it")).info.id }
                .mapTo(ArrayList<BaseMessage>()) { TextMessage(it, 101, "walk") }
        }
        runBlocking { MomentGenerator(101).generateMoment(picked) }
        val page = Robolectric.buildActivity(RobotDetailActivity::class.java,
            Intent().putExtra("aksljdlasj", 101).putExtra("moment", true)).setup().get()
        assertEquals(1, page.binding.H.currentItem)
        lateinit var moments: RobotMomentFragment
        waitFor { page.supportFragmentManager.fragments.filterIsInstance<RobotMomentFragment>().firstOrNull()?.also { moments = it }?.adapter?.itemCount == 2 }
        val rv = moments.recyclerView as RecyclerView
        rv.measure(exactly(1080), exactly(4000)); rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).binding.btnConfirm.performClick()
        waitFor { moments.adapter.snapshot().items.size == 1 && runBlocking { BackgroundApiCompanion.api.getMomentList(mapOf("role_id" to 101)) }.size == 1 }
    }
}
