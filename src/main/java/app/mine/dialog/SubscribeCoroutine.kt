/*
 * Buys one SubData product through GooglePlayManager for CiProDialog, replacing the fallback
 * plan's product when it is already bought, and reports the result by toast.
 */
package app.mine.dialog

import app.billing.PurchaseParams
import app.billing.ChargeOffer
import app.billing3.GooglePlayManager
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.bean.SubData
import com.soleman.boylove.R

class SubscribeCoroutine(
    private val dialog: CiProDialog,
    private val subData: SubData,
    private val fallbackPlan: SubData?,
) {
    /** 开始购买 */
    suspend fun subscribe() {
        // Any exception inside, such as requireActivity on a detached dialog, is caught and
        // dropped, so no toast appears for it.
        runCatching {
            //----- billing -----
            val activity = dialog.requireActivity()
            val (curSku, userId, price) = Triple(
                subData.skuId, UserUtil.getUserLevel().toString(), subData.price.toFloat()
            )
            val req = PurchaseParams(userId, price)

            // Stays null, which gives a plain purchase, when there is no fallback plan or its
            // product is not purchased.
            var oldPurchaseData: ChargeOffer? = null
            if (fallbackPlan != null) {
                val prevProductId = fallbackPlan.skuId
                if (GooglePlayManager.isProductPurchased(prevProductId)) {
                    oldPurchaseData = ChargeOffer(offerId = prevProductId)
                }
            }
            val result = GooglePlayManager.purchase(activity, curSku, req, oldPurchaseData)
            // Only success dismisses the dialog; on failure it stays open for another try.
            if (result.success) {
                ToastUtil.showText(dialog.getString(R.string.subscription_success))
                dialog.dismissAllowingStateLoss()
            } else {
                ToastUtil.showText(dialog.getString(R.string.subscription_failed_try_later))
            }
        }
    }
}
