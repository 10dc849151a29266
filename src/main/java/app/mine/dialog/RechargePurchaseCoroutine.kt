/*
 * Runs the purchase flow for a recharge event dialog. It reports the event's id and product ids to
 * the server, buys the wallet gem through GooglePlayManager, and shows a toast for the outcome.
 * The nested loader turns server failures into a Result, so they never reach start. The dialog
 * must still be attached when the purchase begins, because requireActivity is called only after
 * the report returns.
 */
package app.mine.dialog

import app.billing.ChargeOffer
import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.image.ToastUtil
import app.image.UserUtil
import app.api.UserApiClient
import app.helper.RechargeEventHelper
import com.prirazo.john.bean.RechargeEvent
import com.prirazo.john.bean.WalletGem
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 充值活动购买流程：
 * 1. 显示加载态
 * 2. 在 IO 线程提交活动商品列表（结果不影响后续步骤）
 * 3. 发起支付，并根据结果提示
 * 4. 异常时打印并提示失败
 * 5. 最后关闭加载态
 */
class RechargePurchaseCoroutine(
    private val dialog: RechargeEventDialog,
    private val gem: WalletGem,
    private val event: RechargeEvent
) {

    suspend fun start() {
        try {
            dialog.setBusy(true)

            // The purchase waits for this call to return, so the report is always sent before the
            // Play purchase starts.
            withContext(Dispatchers.IO) {
                RechargeProductListCoroutine(event).load()
            }

            val userLevel = UserUtil.getUserLevel().toString()
            val totalAmount = gem.price.toFloat()
            val orderId = PurchaseParams(
                userId = userLevel,
                price = totalAmount
            )

            val productId: String = gem.appleId

            val activity = dialog.requireActivity()
            // This is always null, so no ChargeOffer goes with this purchase; the subscription
            // flow may pass one.
            val offerToken: ChargeOffer? = null

            val result = GooglePlayManager.purchase(
                activity = activity,
                productId = productId,
                params = orderId,
                chargeOffer = offerToken
            )

            if (result.success) {
                RechargeEventHelper.init()
                ToastUtil.showToast(R.string.campaign_joined)
                // The dialog closes only on success, and a failed result leaves it open.
                dialog.dismissAllowingStateLoss()
            } else {
                ToastUtil.showToast(R.string.campaign_join_failed)
            }
        } catch (e: Throwable) {
            // An exception from any step gives the same toast as an unsuccessful result.
            e.printStackTrace()
            ToastUtil.showToast(R.string.campaign_join_failed)
        } finally {
            // This runs on every exit path, so the busy state clears after success, failure or an
            // exception.
            dialog.setBusy(false)
        }
    }

    /**
     * 调用 dealActItem 提交活动 id 与商品列表；
     * 异常由 runCatching 捕获并作为结果返回。
     */
    class RechargeProductListCoroutine(
        private val event: RechargeEvent
    ) {
        suspend fun load(): Result<Any?> {
            return runCatching {
                // Product ids are joined with commas; for example, ids 3 and 7 give "3,7".
                UserApiClient
                    .api.dealActItem(
                        hashMapOf(
                            "act_id" to event.id,
                            "product_list" to event.productList.joinToString(",") { it.id.toString() }
                        )
                    )
            }
        }
    }
}
