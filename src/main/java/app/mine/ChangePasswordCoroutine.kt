/*
 * Sends the old, new and confirmation passwords to resetPassword and shows a toast with the
 * outcome, closing the activity only when the response code is 1.
 */
package app.mine

import app.api.UserApiClient
import app.image.ToastUtil
import com.prirazo.john.ui.mine.ChangePasswordActivity
import com.soleman.boylove.R

/** 修改密码协程模块 */
class ChangePasswordCoroutine(
    private val oldPassword: String,
    private val newPassword: String,
    private val confirmPassword: String,
    private val activity: ChangePasswordActivity
) {
    suspend fun run() {
        val params = mapOf(
            "old_pd" to oldPassword,
            "new_pd_1" to newPassword,
            "new_pd_2" to confirmPassword,
            "check_same" to 1
        )
        val response = UserApiClient.api.resetPassword(params)
        // A null response counts as failure.
        if (response?.code == 1) {
            val successText = activity.getString(R.string.change_password_success)
            ToastUtil.showText(successText)
            activity.finish()
        } else {
            // A null or empty server message falls back to the local failure string.
            val message = response?.msg?.takeIf { it.isNotEmpty() }
                ?: activity.getString(R.string.change_password_failed)
            ToastUtil.showText(message)
        }
    }
}
