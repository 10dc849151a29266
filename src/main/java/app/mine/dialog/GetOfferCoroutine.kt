/*
 * Joins a skip-offer campaign. It disables the dialog buttons and reports the event's products to
 * the server on the IO dispatcher. It then runs a Google Play purchase and shows a toast for the
 * outcome. The finally block re-enables the buttons on every path.
 */
package app.mine.dialog

import app.api.UserApiClient
import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.helper.RechargeEventHelper
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.bean.RechargeEvent
import com.prirazo.john.bean.WalletGem
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getOfferCoroutine(
    dialog: SkipOfferDialog,
    gem: WalletGem,
    event: RechargeEvent
) {
    try {
        dialog.setButtonsEnabled(false)
        withContext(Dispatchers.IO) {
            // runCatching swallows any server failure here, so the purchase still goes ahead.
            runCatching {
                // Products with ids 3 and 7 give "3,7".
                val productList = event.productList.joinToString(",") { it.id.toString() }
                val body = mapOf(
                    "act_id" to event.id,
                    "product_list" to productList
                )
                UserApiClient.api.dealActItem(body)
            }
        }
        val purchaseParams = PurchaseParams(
            UserUtil.getUserLevel().toString(),
            gem.price.toFloat()
        )
        val result = GooglePlayManager.purchase(dialog.requireActivity(), gem.appleId, purchaseParams, null)
        if (result.success) {
            RechargeEventHelper.init()
            ToastUtil.showToast(R.string.campaign_joined)
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtil.showToast(R.string.campaign_join_failed)
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        ToastUtil.showToast(R.string.campaign_join_failed)
    } finally {
        dialog.setButtonsEnabled(true)
    }
}
