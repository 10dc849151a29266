/*
 * A character's memory, reached from the chat (menu, the character's page, its memory entry): the
 * stand-in's memory of the chat lists what was said, and tapping an entry's "more" shows its
 * source messages, the user's line and the character's reply.
 */
package com.prirazo.john.ui.chat

import app.chat.ChatEvent
import app.mine.dialog.MemoryDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.ItemMemoryBinding
import com.prirazo.john.databinding.ItemMemoryReceiveBinding
import com.prirazo.john.databinding.ItemMemorySendBinding
import com.prirazo.john.ui.chat.ChatTools.idle
import com.prirazo.john.ui.elvara.RobotDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemoryTest {

    @Test
    fun aMemoryEntryListsItsSourceMessages() {
        val chat = ChatTools.openChat("I collect old maps")
        val said = ChatTools.serverHistory().last { it.question.isNotEmpty() }
        ChatTools.openMenu(chat).binding.c.performClick()
        val detail = Robolectric.buildActivity(RobotDetailActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        idle()
        detail.binding.d.performClick()
        val memory = Robolectric.buildActivity(MemoryActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitFor { memory.adapter.itemCount == 2 && memory.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = ItemMemoryBinding.bind(memory.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(row.tvContent.text.contains("I collect old maps"))

        row.btnMore.performClick()
        waitFor { memory.supportFragmentManager.fragments.any { it is MemoryDialog } }
        val dialog = memory.supportFragmentManager.fragments.filterIsInstance<MemoryDialog>().single()
        idle()
        val rows = dialog.binding.rvMemory
        val shown = (0 until rows.adapter!!.itemCount).map {
            val v = rows.findViewHolderForAdapterPosition(it)!!.itemView
            if (memory.viewModel.messages[it] is ChatEvent.Send) ItemMemorySendBinding.bind(v).tvContent.text.toString()
            else ItemMemoryReceiveBinding.bind(v).tvContent.text.toString()
        }
        // the reply row shows the gesture without its * marks
        val i = shown.indexOf(said.reply.replace("*", ""))
        assertTrue(i > 0)
        assertEquals(said.question, shown[i - 1])
    }
}
