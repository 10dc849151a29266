/*
 * Inviting friends from the task center: the invite task opens the invite screen with the user's
 * own code from the stand-in, and the copy button puts that code on the clipboard.
 */
package com.prirazo.john.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.prirazo.john.Jobs.started
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.ItemTaskRewardBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InviteTest {

    @Test
    fun theInviteScreenShowsTheUsersCode() {
        MineEnv.guest()
        // The code is read once, before any screen opens, so the screen text and the clipboard are
        // both compared with the same value.
        val code = MineEnv.me().shareCode
        val tasks = Robolectric.buildActivity(TaskRewardActivity::class.java).setup().get()
        val list = tasks.binding.d
        waitFor { list.adapter!!.itemCount > 0 }
        // Each position is scrolled into view first, because holders for positions not laid out
        // are null.
        fun row(i: Int): ItemTaskRewardBinding {
            list.scrollToPosition(i)
            waitFor { list.findViewHolderForAdapterPosition(i) != null }
            return ItemTaskRewardBinding.bind(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        // asSequence makes the scan lazy, so rows after the invite task are never scrolled or
        // bound. first throws if no title starts with "Invite friends".
        val invite = (0 until list.adapter!!.itemCount).asSequence().map(::row).first { it.titleTv.text.startsWith("Invite friends") }
        invite.goBtn.performClick()
        val activity = Robolectric.buildActivity(InviteActivity::class.java, started(tasks, InviteActivity::class.java)).setup().get()
        assertEquals(code, activity.binding.tvCode.text.toString())
        activity.binding.btnCopyCode.performClick()
        // The copy click's posted work must finish before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
