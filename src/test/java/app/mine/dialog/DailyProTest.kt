/*
 * A member's daily gems: MainActivity shows the dialog when the member comes back to it from another
 * screen and the stand-in says the gems are due; receiving pays 50 gems once; a second claim the
 * same day is refused by the stand-in and pays nothing. A weekly member is paid the 10 gems that
 * its dialog announces.
 */
package app.mine.dialog

import android.os.Looper
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.MainActivity
import com.prirazo.john.ui.mine.MyWalletActivity
import com.soleman.boylove.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DailyProTest {

    /** Signs in a guest whom the stand-in makes a member at this VIP level; gives the gems held. */
    private fun member(vipLevel: Int): Int {
        Jobs.signInAsGuest()
        synchronized(StandInState) { StandInState.users.first { it.id == AppPrefs.userInfo!!.id }.vipLevel = vipLevel }
        runBlocking { UserUtil.syncUser() }
        return AppPrefs.userInfo!!.point
    }

    @Test
    fun aMemberReceivesDailyGemsOnce() {
        val gems = member(11)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        main.pause().resume()
        val fm = main.get().supportFragmentManager
        waitFor { fm.fragments.any { it is DailyProMDialog && it.view != null } }
        val first = fm.fragments.first { it is DailyProMDialog } as DailyProMDialog
        first.binding.btnReceive.performClick()
        waitFor { AppPrefs.userInfo!!.point == gems + 50 }
        assertEquals(host.getString(R.string.xx_gems_received, "50"), ToastUtil.eventFlow.replayCache.lastOrNull()?.text)

        val second = DailyProMDialog().also { it.show(host.supportFragmentManager, "pro2") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        second.binding.btnReceive.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Already received today" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(gems + 50, AppPrefs.userInfo!!.point)
    }

    @Test
    fun aWeeklyMemberReceivesTheTenGemsItsDialogSays() {
        val gems = member(12)
        val host = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        val dialog = DailyProDialog2().also { it.show(host.supportFragmentManager, "pro") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.c.performClick()
        waitFor { ToastUtil.eventFlow.replayCache.lastOrNull()?.text == host.getString(R.string.xx_gems_received, 10) }
        waitFor { AppPrefs.userInfo!!.point != gems }
        assertEquals(gems + 10, AppPrefs.userInfo!!.point)
    }
}
