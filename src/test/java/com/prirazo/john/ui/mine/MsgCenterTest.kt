/*
 * The message center: the stand-in's welcome message shows with its unread dot and the unread
 * count; opening it shows its text and marks it read, so the count and, after a refresh, the dot
 * clear.
 */
package com.prirazo.john.ui.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.ItemMsgCenterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MsgCenterTest {

    private fun row(list: RecyclerView) = list.findViewHolderForAdapterPosition(0)?.itemView?.let { ItemMsgCenterBinding.bind(it) }

    @Test
    fun aMessageReadClearsItsUnreadDot() {
        MineEnv.guest()
        val controller = Robolectric.buildActivity(MsgCenterActivity::class.java).setup()
        val b = controller.get().binding
        waitFor { row(b.d)?.tvTitle?.text == "Welcome" && b.unreadBadge.text == "1" }
        assertEquals(View.VISIBLE, row(b.d)!!.vUnread.visibility)

        row(b.d)!!.root.performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        val detail = Robolectric.buildActivity(MsgDetailActivity::class.java, intent).setup().get()
        assertTrue(detail.binding.c.text.startsWith("Welcome"))
        waitFor { MineEnv.me().inbox.all { it["status"] == 1 } }

        controller.pause().resume()
        waitFor { b.unreadBadge.text == "0" }
        b.e.isRefreshing = true
        controller.get().adapter.refresh()
        waitFor { row(b.d)?.vUnread?.visibility == View.GONE }
    }
}
