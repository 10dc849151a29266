/*
 * Sends a referral code to the server, then refreshes the user and share configuration, runs the
 * dialog's callback and dismisses the dialog.
 */
package app.mine.dialog

import app.api.UserApiClient
import app.helper.TaskCenterHelper
import app.image.UserUtil

suspend fun codeTaskSubmit(code: String, dialog: ReferralCodeDialog) {
    UserApiClient.api.writeCode(mapOf("code" to code))
    UserUtil.syncUserAsync()
    TaskCenterHelper.fetchShareConfig()
    dialog.referralRepo?.invoke()
    dialog.dismissAllowingStateLoss()

}
