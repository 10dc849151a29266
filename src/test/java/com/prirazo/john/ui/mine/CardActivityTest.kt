/*
 * My cards: the cards the user has unlocked on the stand-in are listed with their character's
 * name, and a tap opens that character's card page.
 */
package com.prirazo.john.ui.mine

import androidx.recyclerview.widget.RecyclerView
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.ItemCardBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class CardActivityTest {

    /**
     * The helper wraps the row's view in ItemCardBinding. It yields null while the row at `i` has
     * no bound holder.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView?.let { ItemCardBinding.bind(it) }

    @Test
    fun unlockedCardsAreListedAndOpenTheirCharacter() {
        MineEnv.guest()
        // The two unlocked cards are added while holding the StandInState lock, the same lock the
        // other tests take when reading that state.
        synchronized(StandInState) { MineEnv.me().unlockedCards += listOf(1012, 1053) }
        val activity = Robolectric.buildActivity(CardActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        // Row 1 being bound means both rows are on screen before their names are read.
        waitFor { row(list, 1) != null }
        // Card 1012 shows "Mira" and card 1053 shows "Nova", in that order.
        assertEquals(listOf("Mira", "Nova"), listOf(row(list, 0)!!.name.text, row(list, 1)!!.name.text).map { it.toString() })
        row(list, 1)!!.root.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RoleCardActivity::class.java.name, intent.component!!.className)
        // Tapping the second row (card 1053) opens RoleCardActivity with role_id 105. The 0
        // default makes a missing extra fail.
        assertEquals(105, intent.getIntExtra("role_id", 0))
    }
}
