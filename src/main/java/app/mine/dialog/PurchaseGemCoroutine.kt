/*
 * Buys a gem pack through Google Play for the signed-in user and reports the outcome with a toast,
 * passing the user id and the pack price as the purchase parameters.
 */
package app.mine.dialog

import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.helper.AppPrefs
import app.image.ToastUtil
import com.prirazo.john.bean.WalletGem
import com.soleman.boylove.R

suspend fun purchaseGem(dialog: PurchaseDialog, gem: WalletGem) {
        // Without stored user info the purchase is silently skipped.
        val user = AppPrefs.userInfo ?: return
        val userId = user.id
        val result = GooglePlayManager.purchase(
            dialog.requireActivity(),
            gem.appleId,
            PurchaseParams(userId.toString(), gem.price.toFloat()),
            null
        )
        if (result.success) {
            ToastUtil.showText(dialog.getString(R.string.purchase_success_gems, gem.point))
        } else {
            ToastUtil.showText(dialog.getString(R.string.purchase_failed_retry))
        }
    }
