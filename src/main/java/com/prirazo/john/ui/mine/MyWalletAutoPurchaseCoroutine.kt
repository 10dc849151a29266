/*
 * Buys the wallet's first gem pack through GooglePlayManager and toasts the outcome. It returns
 * without purchasing when no user info is stored or bean2 has no firstGem.
 */
package com.prirazo.john.ui.mine

import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import com.prirazo.john.bean.WalletBean
import com.soleman.boylove.R
import app.helper.AppPrefs
import app.image.ToastUtil

class MyWalletAutoPurchaseCoroutine(
    private val bean2: WalletBean,
    private val activity: MyWalletActivity
) {
    suspend fun run() {
        val user = AppPrefs.userInfo ?: return
        val userId = user.id.toString()
        // A missing firstGem ends the run before any billing call.
        val firstGem = bean2.firstGem ?: return
        val productId = firstGem.appleId
        val result = GooglePlayManager.purchase(
            activity,
            productId,
            PurchaseParams(
                userId = userId,
                price = firstGem.price.toFloat()
            ),
            null
        )
        if (result.success) {
            ToastUtil.showText(activity.getString(R.string.purchase_success_gems, firstGem.point))
        } else {
            ToastUtil.showText(activity.getString(R.string.purchase_failed_retry))
        }
    }
}
