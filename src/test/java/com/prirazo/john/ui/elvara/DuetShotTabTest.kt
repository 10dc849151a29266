/*
 * The co-shot tab (D1's DuetShotFragment, also on D9's role page): the user's duet shots with the
 * character are listed, and a shot's delete button asks first, then takes it off the tab and off
 * the stand-in.
 */
package com.prirazo.john.ui.elvara

import android.content.Intent
import android.view.View
import app.base.ui.CommonDialog
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.ItemRoleCardBinding
import com.prirazo.john.ui.mine.MineEnv
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class DuetShotTabTest {

    @Test
    fun shotsAreListedAndDeleted() {
        CharacterEnv.guest()
        synchronized(StandInState) {
            MineEnv.me().duets += listOf(5, 6).map { mutableMapOf<String, Any>("img_id" to it, "role_id" to 101, "url" to StandInState.image("duet$it")) }
        }
        val page = Robolectric.buildActivity(RobotDetailActivity::class.java,
            Intent().putExtra("aksljdlasj", 101).putExtra("shot", true)).setup().get()
        lateinit var tab: DuetShotFragment
        waitFor { page.supportFragmentManager.fragments.filterIsInstance<DuetShotFragment>().firstOrNull()?.also { tab = it }?.adapter?.itemCount == 2 }
        val list = tab.binding.recyclerView
        val size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        list.measure(size, size); list.layout(0, 0, 2000, 2000)
        ItemRoleCardBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).binding.btnConfirm.performClick()
        waitFor { tab.adapter.snapshot().items.map { it.cardId } == listOf(6) && MineEnv.me().duets.map { it["img_id"] } == listOf(6) }
    }
}
