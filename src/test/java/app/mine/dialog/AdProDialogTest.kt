/*
 * The pro upsell dialog (shown from the wallet and the gem dialog at the ad limit): it prices the
 * stand-in's weekly and monthly plans; with no store the chosen plan is not bought and the user
 * stays unpaid; a weekly member choosing the weekly plan is told so and nothing is bought.
 */
package app.mine.dialog

import android.os.Looper
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.mine.MyWalletActivity
import com.soleman.boylove.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdProDialogTest {

    private fun toast() = ToastUtil.eventFlow.replayCache.lastOrNull()?.text

    @Test
    fun aPlanIsNotBoughtWithoutAStoreAndAWeeklyMemberIsNotSoldItAgain() {
        Jobs.signInAsGuest()
        waitFor { AppPrefs.subDatas.isNotEmpty() }
        val host = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        val dialog = AdProDialog().also { it.show(host.supportFragmentManager, "pro") }
        waitFor(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            dialog.binding.h.text.isNotEmpty()
        }
        assertEquals("$4.99", dialog.binding.i.text.toString())
        assertEquals("$9.99", dialog.binding.h.text.toString())
        dialog.binding.j.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.d.performClick()
        waitFor(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            toast() == host.getString(R.string.subscription_failed_try_later)
        }
        assertFalse(AppPrefs.userInfo!!.isVip())

        synchronized(StandInState) { StandInState.users.first { it.id == AppPrefs.userInfo!!.id }.vipLevel = 12 }
        runBlocking { UserUtil.syncUser() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.d.performClick()
        assertEquals(host.getString(R.string.already_weekly_pro), toast())
        assertFalse(dialog.binding.j.isSelected)
    }
}
