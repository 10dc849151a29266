/*
 * Chat backgrounds: for a VIP (the stand-in's own state says so) the upload row opens the gallery,
 * the picked picture goes to the crop screen, and the cropped picture is uploaded and kept on the
 * stand-in for this character (listed when the screen opens again); a free role card of the
 * character becomes the chat background.
 */
package com.prirazo.john.ui.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.chat.background.BackgroundFromRoleFragment
import app.chat.background.CustomBackgroundFragment
import app.image.UserUtil
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.base.base.ImageEditActivity
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.ItemBackgroundSettingBinding
import com.prirazo.john.ui.chat.ChatTools.idle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState
import util.ProfileKeys
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackgroundUploadTest {

    /**
     * Takes the chat as a parameter so a test can open the screen twice from one chat.
     */
    private fun open(chat: ConversationActivity): Pair<BackgroundActivity, CustomBackgroundFragment> {
        ChatTools.openMenu(chat).binding.d.performClick()
        val screen = Robolectric.buildActivity(BackgroundActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        idle()
        val custom = screen.supportFragmentManager.fragments.filterIsInstance<CustomBackgroundFragment>().single()
        waitFor { custom.binding.list.findViewHolderForAdapterPosition(0) != null }
        return screen to custom
    }

    @Test
    fun aVipUploadsACustomBackground() {
        val chat = ChatTools.openChat()
        val me = synchronized(StandInState) { StandInState.users.last().also { it.vipLevel = 11 } }
        runBlocking { UserUtil.syncUser() }
        val (screen, custom) = open(chat)
        // Drains intents started while opening, so the next read returns the one from the row tap.
        while (shadowOf(screen).nextStartedActivity != null) Unit
        custom.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)

        // Three known bytes are enough, since only the content is compared at the end.
        val file = File(screen.filesDir, "beach.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        val crop = shadowOf(screen).nextStartedActivity
        assertEquals(ImageEditActivity::class.java.name, crop.component!!.className)
        // The output URI points at the same file, so the uploaded bytes can be compared with what
        // was written.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(file)))
        waitFor { me.diyBackgrounds.size == 1 }
        // img_url is baseUrl followed by the upload key; removing the prefix leaves the key into
        // uploads.
        val key = me.diyBackgrounds.single()["img_url"].toString().removePrefix(StandInState.baseUrl)
        assertTrue(StandInState.uploads[key]!!.contentEquals(byteArrayOf(1, 2, 3)))

        val (_, again) = open(chat)
        // Two items: the upload row at position 0 plus the one saved background.
        waitFor { again.binding.list.adapter!!.itemCount == 2 }
    }

    @Test
    fun aFreeRoleCardBecomesTheChatBackground() {
        val (screen, _) = open(ChatTools.openChat())
        val me = synchronized(StandInState) { StandInState.users.last() }
        // Tab 1 is the second tab, holding the role cards.
        screen.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        val cards = screen.supportFragmentManager.fragments.filterIsInstance<BackgroundFromRoleFragment>().single().binding.list
        waitFor { cards.findViewHolderForAdapterPosition(0) != null }
        val card = StandInState.characters[ChatTools.BOT]!!.cards.first()
        // The first tap selects the card; the edit button of the same row then applies it.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        ItemBackgroundSettingBinding.bind(cards.findViewHolderForAdapterPosition(0)!!.itemView).editButton.performClick()
        waitFor { RobotRepositoryImpl.memoryCache.getEntry(ProfileKeys.keyOf(ChatTools.BOT))?.profile?.background == card.url }
        assertEquals(card.url, me.backgrounds[ChatTools.BOT])
    }
}
