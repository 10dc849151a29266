/*
 * Subscription screen: it shows the stand-in's weekly and monthly plans, and a buy with no store
 * (Robolectric has no Play Store) fails and leaves the user unpaid.
 */
package com.prirazo.john.ui.mine

import android.os.Looper
import app.helper.AppPrefs
import app.image.ToastUtil
import com.soleman.boylove.R
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubTest {

    @Test
    fun plansShowAndABuyWithNoStoreLeavesTheUserUnpaid() {
        Jobs.signInAsGuest()
        // The plans come from AppPrefs.subDatas, filled after sign-in, so the screen opens only
        // once they are present.
        waitFor { AppPrefs.subDatas.isNotEmpty() }
        val activity = Robolectric.buildActivity(SubActivity::class.java).setup().get()
        // Each poll also advances the main looper two seconds so delayed main-thread work runs.
        // The monthly price appearing is taken as the sign that both prices are shown. The limit
        // is 60000.
        waitFor(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            activity.binding.tvMonthPrice.text.isNotEmpty()
        }
        assertEquals("$4.99", activity.binding.tvWeekPrice.text.toString())
        assertEquals("$9.99", activity.binding.tvMonthPrice.text.toString())
        activity.binding.btnSubscribe.performClick()
        val failed = activity.getString(R.string.subscription_failed_try_later)
        waitFor(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The failure is read from the last event in ToastUtil's replay cache, matched against
            // the resource string.
            ToastUtil.eventFlow.replayCache.lastOrNull()?.text == failed
        }
        // Because of the safe call, a null userInfo also passes as unpaid.
        assertFalse(AppPrefs.userInfo?.isVip() == true)
    }
}
