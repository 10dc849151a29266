/*
 * When claiming a reward fails, shows a toast with the dialog's failure string and ignores the
 * error.
 */
package app.mine.dialog

import app.image.ToastUtil
import com.soleman.boylove.R

/**
 * 奖励领取失败时的提示
 */
class ClaimErrorHandler(val dialog: PurchaseDialog) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ToastUtil.showText(dialog.getString(R.string.reward_claim_failed))
    }
}
