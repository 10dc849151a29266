/*
 * Role card page (D9): a role on My cards opens its page (its name, its unlocked cards, its moments
 * on tab 2); a deleted card or moment leaves the page and the stand-in. A moment's flip button opens
 * its preview (D8): its picture, then the chat record behind it, the user's line as a question row.
 */
package com.prirazo.john.ui.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.CommonDialog
import app.base.ui.LazyLoadFragment
import app.chat.MomentCardGalleryFragment
import app.mine.RoleCardFragment
import app.moment.MomentCardPreviewFragment
import app.moment.RecordPreviewFragment
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.AdapterMomentListBinding
import com.prirazo.john.databinding.ItemRoleCardBinding
import com.prirazo.john.ui.elvara.RobotMomentFragment2
import com.soleman.boylove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class RoleCardTest {

    /**
     * An exact 2000-pixel spec, used for both width and height when laying out lists.
     */
    private val size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)

    /**
     * Measuring and laying out at 2000 by 2000 before each lookup creates holders for the first
     * rows without waiting for a frame. Positions outside that area still give null.
     */
    private fun row(list: RecyclerView, i: Int): View? {
        list.measure(size, size); list.layout(0, 0, 2000, 2000)
        return list.findViewHolderForAdapterPosition(i)?.itemView
    }

    /**
     * Accepts whatever dialog was shown last. The cast fails if that dialog is not a CommonDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as CommonDialog).binding.btnConfirm.performClick()

    /**
     * Counts only the items the paging adapter has loaded into its current snapshot.
     */
    private fun count(tab: LazyLoadFragment<*, *>) = tab.adapter.snapshot().items.size

    /**
     * Returns null while no fragment of type T has been added yet, which is why the callers wrap
     * it in waitFor.
     */
    private inline fun <reified T> RoleCardActivity.tab(): T? = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun roleCardsAndMomentsAreListedAndDeleted() {
        MineEnv.guest()
        synchronized(StandInState) {
            // The role's tab is expected to list two of these three cards. Deleting its first row
            // must leave 1012 and 1053, so that first row is 1011.
            MineEnv.me().unlockedCards += listOf(1011, 1012, 1053)
            // The single chat line has qa_type 1. The preview later checks it is drawn as a
            // question row.
            MineEnv.me().moments += mutableMapOf<String, Any>("img_id" to 7, "role_id" to 101, "role_name" to "Mira",
                "url" to StandInState.image("m101"), "chat_rec" to listOf(mapOf("id" to "7", "content" to "By the sea", "qa_type" to 1)), "style" to "")
        }
        val cards = Robolectric.buildActivity(CardActivity::class.java).setup().get()
        waitFor { row(cards.binding.recyclerView, 0) != null }
        row(cards.binding.recyclerView, 0)!!.performClick()
        // The role page is built from the intent that the click on the first card row started.
        val page = Robolectric.buildActivity(RoleCardActivity::class.java, shadowOf(cards).nextStartedActivity).setup().get()
        assertEquals("Mira", page.binding.d.text.toString())

        // The card tab is the first one shown, so it is ready before the pager moves.
        waitFor { page.tab<RoleCardFragment>()?.let { count(it) == 2 } == true }
        val cardTab = page.tab<RoleCardFragment>()!!
        // Clicking the row's c opens the dialog that confirm() then accepts.
        ItemRoleCardBinding.bind(row(cardTab.recyclerView, 0)!!).c.performClick()
        confirm()
        waitFor { count(cardTab) == 1 && MineEnv.me().unlockedCards.toList() == listOf(1012, 1053) }

        // Selecting the pager's second page brings in the moments tab.
        page.binding.f.currentItem = 1
        waitFor { page.tab<RobotMomentFragment2>()?.let { count(it) == 1 } == true }
        val momentTab = page.tab<RobotMomentFragment2>()!!
        val moment = AdapterMomentListBinding.bind(row(momentTab.recyclerView, 0)!!)
        moment.ivFlip.performClick()
        waitFor { page.tab<MomentCardPreviewFragment>() != null }
        val preview = page.tab<MomentCardPreviewFragment>()!!
        // The gallery inside the preview must hold exactly the moment's one picture URL.
        assertEquals(listOf(StandInState.image("m101")), (preview.childFragmentManager.fragments.single() as MomentCardGalleryFragment).momentList)
        preview.binding.c.performClick()
        // Several child fragments may exist, so the record view is picked as the only visible one.
        val records = (preview.childFragmentManager.fragments.single { it.isVisible } as RecordPreviewFragment).binding.recordList
        assertEquals("By the sea", row(records, 0)!!.findViewById<TextView>(R.id.content).text.toString())
        // qa_type 1 is the user's own line, as MomentGenerator sends it
        assertTrue(records.findViewHolderForAdapterPosition(0) is RecordPreviewFragment.QuestionViewHolder)
        preview.binding.b.performClick()
        moment.ivDelete.performClick()
        confirm()
        waitFor { count(momentTab) == 0 && MineEnv.me().moments.isEmpty() }
    }
}
