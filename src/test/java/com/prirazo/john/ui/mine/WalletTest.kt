/*
 * Wallet: it shows the balance, the stand-in's gem packs and the first-purchase offer; buying a pack
 * with no store (Robolectric has no Play Store) fails with a toast and adds no gems; the refresh icon
 * brings in gems the server granted elsewhere.
 */
package com.prirazo.john.ui.mine

import android.os.Looper
import android.view.View
import app.api.UserApiClient
import app.helper.AppPrefs
import app.image.ToastUtil
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Test
    fun walletListsPacksAndABuyWithNoStoreAddsNoGems() {
        Jobs.signInAsGuest()
        val gems = AppPrefs.userInfo!!.point
        val activity = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        waitFor { activity.gemAdapter.value.itemCount == 3 }
        assertEquals(gems.toString(), activity.binding.balance.text.toString())
        assertEquals(View.VISIBLE, activity.binding.specialL.visibility)
        assertEquals("$0.99", activity.binding.price.text.toString())
        val row = activity.binding.list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("$7.99", (row.findViewById<android.widget.TextView>(com.soleman.boylove.R.id.priceTv)).text.toString())
        row.performClick()
        val failed = activity.getString(com.soleman.boylove.R.string.purchase_failed_retry)
        waitFor(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            ToastUtil.eventFlow.replayCache.lastOrNull()?.text == failed
        }
        assertEquals(gems, AppPrefs.userInfo!!.point)

        // gems granted elsewhere (a check-in on the server) show after the refresh icon
        runBlocking { UserApiClient.api.sign(mapOf("ad_status" to 0)) }
        activity.binding.refresh.performClick()
        waitFor { activity.binding.balance.text.toString() == (gems + 5).toString() }
    }
}
