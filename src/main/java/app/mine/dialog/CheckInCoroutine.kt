/*
 * Claims the plain daily check-in with ad_status 0, refreshes the user, toasts the gems earned,
 * then runs the dismiss listener and closes the dialog.
 */
package app.mine.dialog

import app.api.UserApiClient
import app.image.ToastUtil
import app.image.UserUtil
import com.soleman.boylove.R

internal suspend fun checkInCoroutine(dialog: DailyDialog) {
    val point = UserApiClient.api.sign(mapOf("ad_status" to 0))
    UserUtil.syncUserAsync()
    ToastUtil.showText(dialog.getString(R.string.check_in_success_gems, point.point))
    dialog.onDismissListener?.invoke()
    dialog.dismissAllowingStateLoss()
}
