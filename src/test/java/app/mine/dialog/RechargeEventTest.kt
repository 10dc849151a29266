/*
 * The recharge event: after sign-in the app fetches the stand-in's offer and its pictures; the gem
 * dialog then shows the event entry, the event's buy fails with no store, and skipping it leads to
 * the smaller gift offer, which also fails with no store; no gems are granted.
 */
package app.mine.dialog

import android.os.Looper
import android.view.View
import app.helper.AppPrefs
import app.helper.RechargeEventHelper
import app.image.ToastUtil
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.mine.TaskRewardActivity
import com.soleman.boylove.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RechargeEventTest {

    private fun waitForToast(id: Int) = waitFor(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ToastUtil.eventFlow.replayCache.lastOrNull()?.text == RuntimeEnvironment.getApplication().getString(id)
    }

    @Test
    fun theEventOfferAndTheSkipOfferGrantNothingWithoutAStore() {
        Jobs.signInAsGuest()
        val gems = AppPrefs.userInfo!!.point
        RechargeEventHelper.init()
        waitFor { RechargeEventHelper.hasAssets() }
        val host = Robolectric.buildActivity(TaskRewardActivity::class.java).setup().get()
        val gemDialog = PurchaseDialog().also { it.show(host.supportFragmentManager, "gem_dialog") }
        waitFor { gemDialog.binding.f.visibility == View.VISIBLE }
        gemDialog.binding.f.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val event = host.supportFragmentManager.fragments.filterIsInstance<RechargeEventDialog>().single()
        event.binding.btnRecharge.performClick()
        waitForToast(R.string.campaign_join_failed)
        event.binding.btnSkip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val skip = host.supportFragmentManager.fragments.filterIsInstance<SkipOfferDialog>().single()
        assertEquals(host.getString(R.string.xx_gems_free, 50), skip.binding.b.text.toString())
        ToastUtil.showText("-")
        skip.binding.c.performClick()
        waitForToast(R.string.campaign_join_failed)
        assertEquals(gems, AppPrefs.userInfo!!.point)
    }
}
