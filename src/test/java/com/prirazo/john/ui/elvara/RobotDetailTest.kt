/*
 * The character detail page (D1) opened as from Home: the stand-in character's name, its cards
 * and its four tabs show, and collecting it puts it on the user's collect list (the Chat tab's
 * page 1). The card viewer (D2): an unlocked card opens the chat with it; a locked one asks to
 * unlock first, costs its gems, then opens the chat.
 */
package com.prirazo.john.ui.elvara

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.api.UserApiClient
import app.base.ui.CommonDialog
import app.helper.AppPrefs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.ConversationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RobotDetailTest {

    private fun detail(): RobotDetailActivity {
        // The helper signs in a fresh guest before building the page, so each test starts from the
        // same user state.
        CharacterEnv.guest()
        val activity = Robolectric.buildActivity(RobotDetailActivity::class.java,
            Intent().putExtra("aksljdlasj", 101)).setup().get()
        // Character 101 is expected to load with the name "Mira".
        waitFor { activity.binding.D.text.toString() == "Mira" }
        return activity
    }

    private fun tapCard(activity: RobotDetailActivity, index: Int): Intent {
        // `single()` requires exactly one RobotListFragment on the page. The list is expected to
        // hold 3 cards before any card is tapped.
        val cards = activity.supportFragmentManager.fragments.filterIsInstance<RobotListFragment>().single()
        waitFor { cards.adapter.itemCount == 3 }
        val rv = cards.recyclerView as RecyclerView
        // Measuring with zeros (unspecified) and laying out 1080×4000 by hand binds the holders.
        // Without it `findViewHolderForAdapterPosition` returns null and the `!!` throws.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // `nextStartedActivity` removes the intent it returns, so each card tap has to be read
        // exactly once.
        return shadowOf(activity).nextStartedActivity
    }

    private fun chatOpened(preview: RobotPreviewActivity) {
        // Peeking while waiting leaves the intent in place. It is consumed only after it exists.
        waitFor { shadowOf(preview).peekNextStartedActivity() != null }
        val chat = shadowOf(preview).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, chat.component!!.className)
        // The default of 0 means a missing extra fails the check instead of passing by chance.
        assertEquals(101, chat.getIntExtra("bot_id", 0))
    }

    @Test
    fun detailShowsNameCardsAndTabsAndCollects() {
        val activity = detail()
        assertEquals(4, activity.binding.t.tabCount)
        activity.binding.m.performClick()
        // The collect button counts as done once it is selected. Page 1 of the collect list (size
        // 20) must then hold only 101.
        waitFor { activity.binding.m.isSelected }
        val collected = runBlocking { UserApiClient.api.getMyCollectList(mapOf("page" to 1, "size" to 20)) }
        assertEquals(listOf(101), collected.map { it.botId })
    }

    @Test
    fun unlockedCardOpensChatAndLockedOneAsksAndCosts() {
        val activity = detail()
        val open = tapCard(activity, 0)
        assertEquals(RobotPreviewActivity::class.java.name, open.component!!.className)
        val preview = Robolectric.buildActivity(RobotPreviewActivity::class.java, open).setup().get()
        preview.binding.c.performClick()
        chatOpened(preview)

        // `putExtra` changes `open` itself and returns it, so the locked preview is built for the
        // same card with one extra added to the intent.
        val locked = Robolectric.buildActivity(RobotPreviewActivity::class.java, open.putExtra("ccdsasd", 1)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        locked.binding.c.performClick()
        val ask = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(ask.isShowing)
        // No activity may start until the dialog is confirmed.
        assertTrue(shadowOf(locked).peekNextStartedActivity() == null)
        ask.binding.btnConfirm.performClick()
        chatOpened(locked)
        // The same guest setup shows 50 gems in RobotBondTest, so a stored balance of 40 after the
        // chat opens means the unlock charged 10.
        assertEquals(40, AppPrefs.userInfo!!.point)
    }
}
