/*
 * Exporting a chat from the chat menu: the download sheet shows the cost, the request is paid on
 * the stand-in and creates a task, and the download list that opens lists that task.
 */
package com.prirazo.john.ui.chat

import chat.dialog.DownloadDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.ChatTools.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class ChatExportTest {

    @Test
    fun anExportRequestCreatesATaskThatTheDownloadListShows() {
        val chat = ChatTools.openChat("Tell me about the rain")
        val me = synchronized(StandInState) { StandInState.users.last() }
        ChatTools.openMenu(chat).binding.h.performClick()
        idle()
        val sheet = chat.supportFragmentManager.findFragmentByTag("Download") as DownloadDialog
        sheet.binding.download.performClick()
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(chat).nextStartedActivity?.takeIf { it.component?.className == DownActivity::class.java.name }; next != null }
        assertEquals(1, me.downloads.size)
        assertEquals(StandInState.START_GEMS - 10, me.point)

        val list = Robolectric.buildActivity(DownActivity::class.java, next!!).setup().get()
        waitFor { list.adapter.itemCount == 1 }
        assertEquals(me.downloads[0]["task_id"], list.adapter.snapshot()[0]!!.id)
    }
}
