/*
 * Gem history: it opens on this month's records; the type dialog narrows them to one type and the
 * month dialog to another month, each answered by the stand-in's filtered records.
 */
package com.prirazo.john.ui.mine

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.mine.dialog.GemTimeDialog
import app.mine.dialog.GemTypeDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.ItemTypeGemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState
import java.time.Duration
import java.time.LocalDate

/**
 * Each check runs on a fresh guest account, and the test checks the record list again after every
 * filter change.
 */
@RunWith(RobolectricTestRunner::class)
class GemHisTest {

    @Test
    fun historyFiltersByTypeAndMonth() {
        MineEnv.guest()
        val last = LocalDate.now().minusMonths(1)
        synchronized(StandInState) {
            MineEnv.me().pointRecords += listOf(mapOf("id" to 1, "num" to -10, "type" to 16, "c_time" to "${LocalDate.now()} 10:00:00"),
                mapOf("id" to 2, "num" to -20, "type" to 16, "c_time" to "$last 10:00:00"), mapOf("id" to 3, "num" to 100, "type" to 2, "c_time" to "$last 11:00:00"))
        }
        val activity = Robolectric.buildActivity(GemHisActivity::class.java).setup().get()
        fun counts() = activity.adapter.snapshot().items.map { it.count }
        // The opening list holds this month's -10 and an entry of 50 that this test does not add
        // itself. The counts are sorted so the row order does not matter.
        waitFor { counts().sorted() == listOf(-10, 50) }
        // Advancing the main looper one second after the click lets posted work, such as showing a
        // dialog, run before the next lookup.
        fun tap(v: android.view.View) { v.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

        tap(activity.binding.tvCategory)
        val types = activity.supportFragmentManager.fragments.filterIsInstance<GemTypeDialog>().single()
        val list: RecyclerView = types.binding.typeList
        // The row is found by the type id in GemTypeDialog.gemTypes, not by a fixed index, so
        // reordering that list does not break the test.
        val row = GemTypeDialog.gemTypes.indexOfFirst { it.first == 16 }
        list.scrollToPosition(row)
        // findViewHolderForAdapterPosition returns null until the scrolled-to position is laid
        // out.
        waitFor { list.findViewHolderForAdapterPosition(row) != null }
        tap(ItemTypeGemBinding.bind(list.findViewHolderForAdapterPosition(row)!!.itemView).root)
        tap(types.binding.confirmButton)
        // With type 16 chosen, only this month's -10 is left, and the 50 entry drops out.
        waitFor { counts() == listOf(-10) }

        tap(activity.binding.tvDate)
        val months = activity.supportFragmentManager.fragments.filterIsInstance<GemTimeDialog>().single()
        months.onDaySelected!!.invoke(last.year, last.monthValue)
        // The type filter still holds after the month changes, so last month gives -20 but not
        // type 2's 100.
        waitFor { counts() == listOf(-20) }
        // %02d pads the month, so month 3 shows as "03".
        assertEquals(String.format("%d-%02d", last.year, last.monthValue), activity.binding.tvDate.text.toString())
    }
}
