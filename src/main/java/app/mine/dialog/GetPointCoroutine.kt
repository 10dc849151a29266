/*
 * Claims the ad-rewarded check-in with ad_status 1, records the sign-in time in AppPrefs,
 * refreshes the user, toasts the gems and closes the dialog when it can.
 */
package app.mine.dialog

import app.api.UserApiClient
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil
import com.soleman.boylove.R

internal suspend fun getPointCoroutine(dialog: DailyDialog) {
    val point = UserApiClient.api.sign(mapOf("ad_status" to 1))
    val now = System.currentTimeMillis()
    AppPrefs.signInTime = now
    AppPrefs.getKvStore().put(now, AppPrefs::signInTime.name)
    UserUtil.syncUserAsync()
    ToastUtil.showText(dialog.getString(R.string.check_in_success_gems, point.point))
    // This runs after the ad, when the dialog may already be detached or have its state saved.
    if (dialog.isAdded && !dialog.isStateSaved) dialog.dismissAllowingStateLoss()
}
