/*
 * A store purchase handed to the billing layer (only a test can: Robolectric has no Play Store)
 * is reported as revenue and goes to the stand-in's verify_order: an order it cannot verify leaves the user unpaid; once it
 * verifies the weekly plan, marks the user VIP and adds the plan's gems, the app says so and the
 * wallet shows membership.
 */
package com.prirazo.john.ui.mine

import android.view.View
import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.helper.AppPrefs
import app.image.ToastUtil
import com.android.billingclient.api.Purchase
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.soleman.boylove.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class PurchaseVerifyTest {

    private fun deliver(token: String) {
        val purchase = Purchase("""{"orderId":"GPA.$token","packageName":"com.soleman.boylove","productId":"sub_weekly","purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","acknowledged":true}""", "")
        val params = PurchaseParams("", 4.99f).apply { tag = "sub_weekly"; enabled = true }
        // as BillingManager delivers a new order: revenue report first, then verification
        val job = GooglePlayManager.scope.launch {
            GooglePlayManager.onPurchaseRestored(purchase, params)
            GooglePlayManager.onPurchaseUpdated(purchase, params)
        }
        waitFor { job.isCompleted }
    }

    @Test
    fun onlyAVerifiedPlanMakesTheUserVip() {
        Jobs.signInAsGuest()
        val upgraded = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.pro_upgrade_completed, 150)
        deliver("unknown-token")
        assertFalse(AppPrefs.userInfo!!.isVip())
        assertNotEquals(upgraded, ToastUtil.eventFlow.replayCache.lastOrNull()?.text)

        val gems = AppPrefs.userInfo!!.point
        synchronized(StandInState) { StandInState.paidTokens += "paid-token" }
        deliver("paid-token")
        assertEquals(12, AppPrefs.userInfo!!.vipLevel)
        assertEquals(upgraded, ToastUtil.eventFlow.replayCache.lastOrNull()?.text)
        assertEquals(gems + 150, AppPrefs.userInfo!!.point)
        val wallet = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, wallet.binding.groupW.visibility)
        assertEquals(View.GONE, wallet.binding.groupM.visibility)
    }
}
