/*
 * Editing my profile from the Mine tab's avatar: a blank nickname is not saved; a new nickname and
 * gender are saved on the stand-in and the tab's header shows the new name; the random-name button
 * tapped before the names have loaded leaves the nickname as it was.
 */
package app.mine.dialog

import android.os.Looper
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.mine.MineEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditInfoTest {

    @Test
    fun aNewNicknameIsSavedAndShown() {
        MineEnv.guest()
        val (activity, mine) = MineEnv.mineTab()
        val me = MineEnv.me()
        mine.getBinding().l.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditInfoDialog>().single()
        waitFor { dialog.binding.etNickname.text.toString() == me.name }
        dialog.binding.etNickname.setText(" ")
        dialog.binding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("Guest${me.id}", me.name)

        dialog.binding.etNickname.setText("Neo")
        dialog.binding.layoutMale.performClick()
        dialog.binding.btnSave.performClick()
        waitFor { mine.getBinding().r.text.toString() == "Neo" }
        assertEquals(1, me.gender)
        assertEquals("Neo", me.name)
    }

    @Test
    fun randomNameBeforeTheNamesLoadKeepsTheNickname() {
        MineEnv.guest()
        val (activity, mine) = MineEnv.mineTab()
        val me = MineEnv.me()
        // The stand-in answers under this lock, so while it is held the name list has not arrived.
        synchronized(StandInState) {
            mine.getBinding().l.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditInfoDialog>().single()
            assertEquals(me.name, dialog.binding.etNickname.text.toString())
            dialog.binding.btnRandomName.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(me.name, dialog.binding.etNickname.text.toString())
        }
    }
}
