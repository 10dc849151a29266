/*
 * The quick gem dialog (shown for "not enough gems" and the task centre's video task): it shows the
 * balance, the first-purchase pack and the packs; buying with no store fails and adds no gems.
 */
package app.mine.dialog

import android.os.Looper
import app.helper.AppPrefs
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PurchaseDialogTest {

    @Test
    fun showsBalanceAndPacksAndABuyWithNoStoreAddsNoGems() {
        Jobs.signInAsGuest()
        val gems = AppPrefs.userInfo!!.point
        val host = Robolectric.buildActivity(TaskRewardActivity::class.java).setup().get()
        val dialog = PurchaseDialog().also { it.show(host.supportFragmentManager, "gem_dialog") }
        waitFor { dialog.adapter.itemCount == 4 }
        assertEquals(gems.toString(), dialog.binding.d.text.toString())
        dialog.binding.e.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val failed = host.getString(R.string.purchase_failed_retry)
        waitFor(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            ToastUtil.eventFlow.replayCache.lastOrNull()?.text == failed
        }
        assertEquals(gems, AppPrefs.userInfo!!.point)
    }
}
