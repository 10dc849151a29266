/*
 * Buys a subscription through Google Play; on success it restarts the subscription screen without
 * transition animations, and on failure it shows a retry-later toast.
 */
package app.mine

import android.content.Intent
import androidx.core.os.bundleOf
import app.billing.ChargeOffer
import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.bean.SubData
import com.prirazo.john.ui.mine.SubActivity
import com.soleman.boylove.R
import kotlinx.coroutines.CoroutineScope

class SubscribeJob(
    private val activity: SubActivity,
    private val subData: SubData,
    private val previousSub: SubData?
) {
    suspend fun run(scope: CoroutineScope) {
        // Any failure during the purchase flow is swallowed
        scope.runCatching {
            val result = GooglePlayManager.purchase(
                activity,
                subData.skuId,
                PurchaseParams(
                    userId = UserUtil.getUserLevel().toString(),
                    price = subData.price.toFloat()
                ),
                previousSub?.let {
                    if (GooglePlayManager.isProductPurchased(it.skuId)) {
                        ChargeOffer(it.skuId)
                    } else null
                }
            )
            if (result.success) {
                ToastUtil.showText(activity.getString(R.string.subscription_success))
                // The screen is finished and started again with empty extras, with zero transition
                // animations both times, so the swap shows no animation.
                activity.finish()
                activity.overridePendingTransition(0, 0)
                val i = Intent(activity, SubActivity::class.java)
                i.putExtras(bundleOf())
                activity.startActivity(i)
                activity.overridePendingTransition(0, 0)
            } else {
                ToastUtil.showText(activity.getString(R.string.subscription_failed_try_later))
            }
        }
    }
}
