/*
 * From the detail page: a gift (D3) costs its gems and shows on the gift strip, and one the user
 * cannot pay for leaves the gems as they were; the partner bond (D4) through the side drawer's
 * CP entry binds the character once affinity allows it (the page shows the bond), and bonding
 * another one moves the partner there, clearing the first.
 */
package com.prirazo.john.ui.elvara

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ChatApiProvider
import app.api.GirlApiClient
import app.elvara.callbacks.RobotCpDialog
import com.prirazo.john.Jobs.waitFor
import com.soleman.boylove.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RobotBondTest {

    /**
     * The helper returns only after the D view shows non-empty text, so both tests act on a page
     * that has rendered its first data.
     */
    private fun detail(botId: Int): RobotDetailActivity {
        val activity = Robolectric.buildActivity(RobotDetailActivity::class.java,
            Intent().putExtra("aksljdlasj", botId)).setup().get()
        waitFor { activity.binding.D.text.isNotEmpty() }
        return activity
    }

    private fun tapGift(gifts: RobotGiftActivity, index: Int) {
        val rv = gifts.binding.rvGift
        // Under Robolectric nothing lays out the list, so no view holders exist. `measure(0, 0)`
        // (unspecified, size 0) followed by a 1080×2000 layout binds the rows. Without it
        // `findViewHolderForAdapterPosition` returns null and the cast throws.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        (rv.findViewHolderForAdapterPosition(index) as RecyclerView.ViewHolder).itemView
            .findViewById<View>(R.id.layoutItem).performClick()
        // The one-second idle after each tap lets the purchase's posted UI updates land before the
        // caller reads the balance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun giftCostsGemsAndUnpaidOneIsRefused() {
        CharacterEnv.guest()
        val page = detail(101)
        page.binding.c.performClick()
        val gifts = Robolectric.buildActivity(RobotGiftActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitFor { gifts.giftAdapter.itemCount == 4 }
        // The guest starts with 50 gems.
        assertEquals("50", gifts.binding.tvPoint.text.toString())
        tapGift(gifts, 0)
        // The first gift costs 5: 50 becomes 45.
        waitFor { gifts.binding.tvPoint.text.toString() == "45" }
        // The gallery reload is triggered directly on the view model. After one paid gift the
        // gallery is expected to hold exactly 1 item.
        gifts.viewModel.getRoleGallery()
        waitFor { gifts.galleryAdapter.itemCount == 1 }
        tapGift(gifts, 3)
        // The gift at index 3 is tapped twice, and the balance must still read 45 after both taps.
        tapGift(gifts, 3)
        Thread.sleep(500)
        // The sleep gives background threads time to finish, and the idle then runs whatever they
        // posted to the main thread. Only after both is the unchanged balance read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("45", gifts.binding.tvPoint.text.toString())
    }

    private fun bond(botId: Int): RobotDetailActivity {
        // Ten messages are sent to the character before its page opens, so the page loads with the
        // affinity those messages built up.
        runBlocking { repeat(10) { ChatApiProvider.api.sendMessage(mapOf("bot_id" to botId, "q" to "hello $it")) } }
        val page = detail(botId)
        page.binding.w.performClick()
        page.binding.o.performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is RobotCpDialog } }
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<RobotCpDialog>().single()
        // The bond action is clicked only once its label reads the bond string, so the click
        // cannot land while the dialog still shows another state.
        waitFor { dialog.binding.tvAction.text.toString() == page.getString(R.string.bond) }
        dialog.binding.layoutAction.performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is RobotRemoveCpDialog } }
        // Every bond in this test passes through a RobotRemoveCpDialog and its unbind button, for
        // the first character as well as the second.
        val remove = page.supportFragmentManager.fragments.filterIsInstance<RobotRemoveCpDialog>().single()
        remove.binding.unbindButton.performClick()
        // The page counts as bonded once the n view becomes visible.
        waitFor { page.binding.n.visibility == View.VISIBLE }
        return page
    }

    @Test
    fun partnerBondShowsAndMovesToTheNextCharacter() {
        CharacterEnv.guest()
        bond(105)
        // `getCp` returns one partner. After binding 106 it reports 106 instead of 105, so the
        // later bond replaced the earlier one rather than adding to it.
        assertEquals(105, runBlocking { GirlApiClient.api.getCp() }.id)
        bond(106)
        assertEquals(106, runBlocking { GirlApiClient.api.getCp() }.id)
    }
}
