/*
 * Buys the chosen gem pack through GooglePlayManager and toasts the result. It stops silently when
 * no user info is stored.
 */
package com.prirazo.john.ui.mine

import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import com.prirazo.john.bean.WalletGem
import com.soleman.boylove.R
import app.helper.AppPrefs
import app.image.ToastUtil

class MyWalletPurchaseCoroutine(
    private val activity2: MyWalletActivity,
    private val gem2: WalletGem,
) {
    suspend fun run() {
        val user = AppPrefs.userInfo ?: return
        // The user id goes in as the order ID, and the gem's appleId is the product id.
        val userId = user.id.toString()
        val productId = gem2.appleId
        val result = GooglePlayManager.purchase(
            activity2,
            productId,
            PurchaseParams(
                userId = userId,
                price = gem2.price.toFloat()
            ),
            null
        )
        // On success the toast names gem2.point, and any other result shows the retry message.
        if (result.success) {
            ToastUtil.showText(activity2.getString(R.string.purchase_success_gems, gem2.point))
        } else {
            ToastUtil.showText(activity2.getString(R.string.purchase_failed_retry))
        }
    }
}
