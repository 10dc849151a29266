/*
 * Sets up a logout confirmation dialog. Its confirm button logs the user out in a coroutine tied
 * to the settings activity, then restarts the app at OpenActivity with a logout extra.
 */
package com.prirazo.john.ui.mine

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.ui.CommonDialog
import app.coroutine.launchSafety
import app.image.UserUtil
import com.prirazo.john.ui.login.OpenActivity
import com.soleman.boylove.R

class LogoutAlert(private val activity: SettingActivity) :
    (CommonDialog) -> Unit {

    override fun invoke(dialog: CommonDialog) {
        dialog.setTitle(activity.getString(R.string.title_logout))
        dialog.setConfirmButton {
            activity.lifecycleScope.launchSafety {
                UserUtil.logout()
                Intent(activity, OpenActivity::class.java).apply {
                    // CLEAR_TASK only takes effect together with NEW_TASK. Together they empty the
                    // back stack, leaving OpenActivity as the only activity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundleOf("logout" to true))
                    activity.startActivity(this)
                    activity.finish()
                }
            }
        }
    }
}
