/*
 * Runs one subscription purchase through GooglePlayManager for ExpiryProDialog, reports the
 * outcome by toast and closes the dialog only on success.
 */
package app.mine.dialog

import app.billing.ChargeOffer
import app.billing.ChargeType
import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.bean.SubData
import com.soleman.boylove.R

class SubscribeCoroutine2(
    private val dialog: ExpiryProDialog,
    private val subData: SubData,
    private val upgradeSubData: SubData?
) { suspend fun run() = runCatching {
    val googlePlayManager = GooglePlayManager
    val parentActivity = dialog.requireActivity()
    val productId = subData.skuId
    val purchaseParams = PurchaseParams(UserUtil.getUserLevel().toString(), subData.price.toFloat())
    // A full-price ChargeOffer is sent only when the current plan exists and its SKU is already
    // purchased; otherwise it is null.
    val chargeOffer = upgradeSubData?.takeIf { googlePlayManager.isProductPurchased(it.skuId) }?.let { ChargeOffer(it.skuId, ChargeType.CHARGE_FULL_PRICE) }
    val purchaseResult = googlePlayManager.purchase(parentActivity, productId, purchaseParams, chargeOffer)
    if (purchaseResult.success) {
        ToastUtil.showText(dialog.getString(R.string.subscription_success))
        dialog.dismissAllowingStateLoss()
    } else ToastUtil.showText(dialog.getString(R.string.subscription_failed_try_later))
} }
