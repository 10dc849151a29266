/*
 * One function object serves two callbacks, chosen by kind. Kind 0 compares the id of a UserTag
 * argument with the id of the target tag and returns a Boolean. Any other kind treats the target
 * as an InAppNotifyActivity, clears its notifying flag and starts a logout redirect.
 */
package app.login.callbacks

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import app.base.ui.InAppNotifyActivity
import app.base.ui.LogoutRedirectJob
import app.coroutine.launchSafety
import com.dornetra.chat_base.data.UserTag

class UserTagOrDialogLambda(private val target: Any, private val kind: Int) : ((Any) -> Any?) {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                return (p1 as UserTag).id == (target as UserTag).id
            }
            else -> {
                // The cast only checks the argument's type; the dialog itself is not used.
                p1 as Dialog
                val activity = target as InAppNotifyActivity<*>
                activity.notifying.set(false)
                activity.lifecycleScope.launchSafety {
                    LogoutRedirectJob(activity).run()
                }
                return Unit
            }
        }
    }
}
