/*
 * The Mine tab from the main screen: its header shows the stand-in user's name and gems, and its
 * entries open the settings, messages, reports, cards, gem history and image task screens.
 */
package app.home

import android.os.Looper
import com.prirazo.john.ui.mine.MineEnv
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.ci.CiTaskActivity
import com.prirazo.john.ui.mine.CardActivity
import com.prirazo.john.ui.mine.GemHisActivity
import com.prirazo.john.ui.mine.IssueActivity
import com.prirazo.john.ui.mine.MsgCenterActivity
import com.prirazo.john.ui.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Test
    fun headerShowsTheUsersGemsAndEntriesOpenTheirScreens() {
        MineEnv.guest()
        val (activity, mine) = MineEnv.mineTab()
        val b = mine.getBinding()
        waitFor { b.d.text.toString() == "50" }
        assertTrue(b.r.text.startsWith("Guest"))
        val entries = listOf(b.y to SettingActivity::class.java, b.o to MsgCenterActivity::class.java, b.x to IssueActivity::class.java,
            b.p to CardActivity::class.java, b.D to GemHisActivity::class.java, b.b to CiTaskActivity::class.java)
        for ((view, screen) in entries) {
            view.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
