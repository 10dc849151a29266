/*
 * Whenever the key "loginer" changes, writes the stored user's point count into the activity's p
 * text; nothing happens when no user info is stored.
 */
package app.elvara.callbacks

import androidx.lifecycle.coroutineScope
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.KeyChangeListener
import com.prirazo.john.ui.elvara.RobotGiftActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoListener(
    private val owner: RobotGiftActivity,
    private val activity: RobotGiftActivity
) : KeyChangeListener {

    override fun onKeyChanged(key: String) {
        if (key.equals("loginer")) {
            AppPrefs.getUserInfo()?.let { user ->
                owner.lifecycle.coroutineScope.launchSafety {
                    // Switching to Main keeps the view write on the UI thread, whatever thread
                    // reported the key change.
                    withContext(Dispatchers.Main) {
                        activity.binding.p.text = user.point.toString()
                    }
                }
            }
        }
    }
}
