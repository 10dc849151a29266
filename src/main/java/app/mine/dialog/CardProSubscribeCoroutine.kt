/*
 * Starts a Google Play subscription for the card shown in CardProDialog, passing the other card as
 * a ChargeOffer when that card is already owned. It then shows a toast for the result and closes
 * the dialog on success. Unlike the recharge flow, it sets no busy state and shows no toast when
 * an exception is thrown.
 */
package app.mine.dialog

import androidx.fragment.app.FragmentActivity
import app.billing.ChargeOffer
import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.bean.SubData
import com.soleman.boylove.R

/**
 * 发起当前卡片的订阅。
 * 整个流程包在 runCatching 中，异常被捕获后不再处理。
 */
class CardProSubscribeCoroutine(
    private val dialog: CardProDialog,
    private val subData: SubData,
    private val altSubData: SubData?
) {

    suspend fun start() {
        // The Result is never read, so an exception ends the flow with no message and leaves the
        // dialog open.
        runCatching {
            // 1. 准备 Activity、商品 id 与支付参数
            val activity: FragmentActivity = dialog.requireActivity()
            val productId: String = subData.skuId

            val userLevel = UserUtil.getUserLevel().toString()
            val totalAmount = subData.price.toFloat()
            val request: PurchaseParams = PurchaseParams(
                userId = userLevel,
                price = totalAmount
            )

            // 2. 如果另一张卡已订阅，就升级当前卡片
            // 只有 altSubData 非空且当前订阅状态已经存在，才转成 upgradeProductId
            var upgradeProductId: ChargeOffer? = null
            if (altSubData != null) {
                // If the other card's sku is already purchased, its sku becomes the ChargeOffer
                // passed as offerToken; otherwise offerToken stays null.
                if (GooglePlayManager.isProductPurchased(altSubData.skuId)) {
                    upgradeProductId = ChargeOffer(altSubData.skuId)
                }
            }

            // 3. 通过 GooglePlayManager 发起 Google Play 订阅
            val purchaseResult = GooglePlayManager.purchase(
                activity = activity,
                productId = productId,
                params = request,
                chargeOffer = upgradeProductId
            )

            // 4. 根据订阅结果提示
            if (purchaseResult.success) {
                ToastUtil.showText(dialog.getString(R.string.subscription_success))
                // The dialog is closed only after success; on failure it stays open.
                dialog.dismissAllowingStateLoss()
            } else {
                ToastUtil.showText(dialog.getString(R.string.subscription_failed_try_later))
            }
        }
    }
}
