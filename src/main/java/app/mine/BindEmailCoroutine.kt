/*
 * Binds an email and password to the visitor account, then shows a success toast, syncs the user
 * in the background and closes the activity.
 */
package app.mine

import app.api.UserApiClient
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.ui.mine.BindEmailActivity
import com.soleman.boylove.R

suspend fun BindEmailActivity.BindEmailCoroutine() {
    val email = binding.d.text.toString()
    val password = binding.e.text.toString()
    val params = mapOf("platform" to "visitor", "email" to email, "pwd" to password)
    // If bindEmail throws, the toast, sync and finish are all skipped.
    UserApiClient.api.bindEmail(params)
    ToastUtil.showText(this.getString(R.string.bind_email_success))
    UserUtil.syncUserAsync()
    finish()
}
