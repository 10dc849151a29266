/*
 * Logs the user out and, unless the current screen is already OpenActivity, starts OpenActivity in
 * a new task with a "logout" extra set to true.
 */
package app.base.ui

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.image.UserUtil
import com.prirazo.john.ui.login.OpenActivity

class LogoutRedirectJob(
    private val activity: InAppNotifyActivity<*>
) {
    internal fun run() {
        UserUtil.logout()
        if (activity !is OpenActivity) {
            val pairs = arrayOf<Pair<String, Any?>>("logout" to true)
            val intent = Intent(activity, OpenActivity::class.java)
            // CLEAR_TASK only works together with NEW_TASK; together they finish every activity in
            // the task, so Back cannot return to the old screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundleOf(*pairs))
            activity.startActivity(intent)
        }
    }
}
