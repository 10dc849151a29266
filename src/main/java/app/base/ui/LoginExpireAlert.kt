/*
 * Turns a CommonDialog into a one-button login-expired notice. Its confirm action clears the
 * host's notifying flag, logs the user out in the host's lifecycle scope, and restarts at
 * OpenActivity in a new, cleared task.
 */
package app.base.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.coroutine.launchSafety
import app.image.UserUtil
import com.prirazo.john.ui.login.OpenActivity
import com.soleman.boylove.R

class LoginExpireAlert(
    private val host: InAppNotifyActivity<*>
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        val title = host.getString(R.string.login_expire)
        dialog.setTitle(title)
        val btnSure = host.getString(R.string.confirm)
        // The flag is cleared before the coroutine launches, so it is reset whether or not the
        // logout completes.
        val expireCallback: (Dialog) -> Unit = {
            host.notifying.set(false)
            host.lifecycleScope.launchSafety {
                UserUtil.logout()
                // Unlike LogoutRedirectJob, this sends no "logout" extra, because the bundle is
                // empty.
                val pairs = arrayOf<Pair<String, Any?>>()
                val intent = Intent(host, OpenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundleOf(*pairs))
                host.startActivity(intent)
            }
        }
        // With cancel hidden and Back and outside taps not cancelling, confirm is the only way out.
        dialog.binding.btnCancel.visibility = View.GONE
        dialog.setCancelable(false)
        dialog.binding.btnConfirm.text = btnSure
        dialog.positiveCallback = expireCallback
    }
}
