/*
 * Buys the SubData subscription through GooglePlayManager, passing the user level and the price as
 * a float, then reports the result in a toast.
 */
package chat.dialog

import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.bean.SubData
import com.soleman.boylove.R

class SubMonthJob(val dialog: BackgroundVipDialog, val data: SubData) {
    suspend fun invoke() {
        val subscribe = GooglePlayManager.purchase(
            dialog.requireActivity(),
            data.skuId,
            PurchaseParams(UserUtil.getUserLevel().toString(), price = data.price.toFloat()),
            null
        )
        ToastUtil.showText(dialog.getString(if (subscribe.success) R.string.subscription_success else R.string.subscription_failed_try_later))
        // Only success closes the dialog, so after a failure it stays open for another try.
        if (subscribe.success) dialog.dismiss()
    }
}
