/*
 * Creating an AI image from the Create tab: the form loads its models and keyword cards from the
 * stand-in; without the required keyword it is not sent; with age, height, a model and keywords it
 * costs gems and becomes a task that the task list shows ongoing and, once the stand-in finishes
 * it, done. With too few gems no task is made and the gem purchase dialog opens.
 */
package com.prirazo.john.ui.ci

import androidx.recyclerview.widget.RecyclerView
import app.ci.CiTaskFragment
import app.mine.dialog.PurchaseDialog
import app.home.CreateFragment
import com.prirazo.john.Jobs.started
import com.prirazo.john.Jobs.tap
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.ItemCiKeywordBinding
import com.prirazo.john.databinding.ItemCiTaskBinding
import com.prirazo.john.ui.MainActivity
import com.prirazo.john.ui.mine.MineEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CiTest {

    /**
     * Returns the item view at position i, or null until that row has a holder. The waitFor calls
     * below poll it.
     */
    private fun holder(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView

    @Test
    fun aFormWithAModelAndKeywordsBecomesATaskThatFinishes() {
        MineEnv.guest()
        // me is the guest's record in StandInState, and the test reads its tasks and points
        // directly.
        val me = MineEnv.me()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.flCreate.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is CreateFragment && it.isResumed } }
        // btnCi is tapped only after CreateFragment is resumed. started() then gives the Intent
        // that was fired for CiActivity.
        tap((main.supportFragmentManager.fragments.first { it is CreateFragment } as CreateFragment).getBinding().btnCi)
        val ci = Robolectric.buildActivity(CiActivity::class.java, started(main, CiActivity::class.java)).setup().get()
        // Both lists need a first row before the form is used: the model list for the name check
        // and the keyword list for the tap below.
        waitFor { holder(ci.binding.rvModel, 0) != null && holder(ci.binding.rvKeyword, 0) != null }
        assertEquals("Photo", ci.modelAdapter.items.first()!!.name)
        ci.binding.etAge.setText("25")
        ci.binding.etHeight.setText("170")
        // Age and height alone are not enough. With no keyword picked, btnCreate sends nothing and
        // the user still has no image task.
        tap(ci.binding.btnCreate)
        assertTrue(me.imageTasks.isEmpty())

        // The first keyword card holds a nested list. Tapping its first chip picks the keyword
        // that the sent task carries as type_action, namely sitting.
        val action = ItemCiKeywordBinding.bind(holder(ci.binding.rvKeyword, 0)!!)
        waitFor { holder(action.recyclerView, 0) != null }
        tap(holder(action.recyclerView, 0)!!)
        tap(ci.binding.btnCreate)
        // The submit opens CiTaskActivity, and only after that is the task read.
        started(ci, CiTaskActivity::class.java)
        val task = me.imageTasks.single()
        // Each picture costs 10 gems out of 50, counted by createViewModel.size. For example, a
        // size of 2 leaves 30 points.
        assertEquals(50 - 10 * ci.createViewModel.size, me.point)
        // The task detail is read back as untyped nested maps, so the casts are unchecked.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("sitting"), ((task["detail"] as Map<String, Any>)["param"] as Map<String, Any>)["type_action"])

        val tasks = Robolectric.buildActivity(CiTaskActivity::class.java).setup().get()
        val all = tasks.supportFragmentManager.fragments.filterIsInstance<CiTaskFragment>().first { it.arguments == null }
        // Reads the first task row's status text, or null until that row is laid out.
        fun state() = holder(all.binding.recyclerView, 0)?.let { ItemCiTaskBinding.bind(it).state.text.toString() }
        waitFor { state() == tasks.getString(com.soleman.boylove.R.string.generating) }
        // After two seconds of real time, the refresh makes the adapter load the task again. Its
        // state must then move from generating to success.
        Thread.sleep(2000)
        all.taskAdapter.refresh()
        waitFor { state() == tasks.getString(com.soleman.boylove.R.string.success) }
    }

    @Test
    fun tooFewGemsOpensTheGemPurchaseDialog() {
        MineEnv.guest()
        val me = MineEnv.me()
        // Points are set to 5 under the StandInState lock, which the other tests also hold before
        // touching its users.
        synchronized(stubs.server.StandInState) { me.point = 5 }
        // CiActivity is built here without an Intent and goes straight to the form.
        val ci = Robolectric.buildActivity(CiActivity::class.java).setup().get()
        waitFor { holder(ci.binding.rvKeyword, 0) != null }
        ci.binding.etAge.setText("25")
        ci.binding.etHeight.setText("170")
        val action = ItemCiKeywordBinding.bind(holder(ci.binding.rvKeyword, 0)!!)
        waitFor { holder(action.recyclerView, 1) != null }
        // Picks the second chip of the first keyword card, so the form has a keyword just as in
        // the first test and only the gems differ.
        tap(holder(action.recyclerView, 1)!!)
        tap(ci.binding.btnCreate)
        // The purchase dialog opens in CiActivity's own fragment manager. The task list stays
        // empty and the 5 points are untouched.
        waitFor { ci.supportFragmentManager.fragments.any { it is PurchaseDialog } }
        assertTrue(me.imageTasks.isEmpty())
        assertEquals(5, me.point)
    }
}
