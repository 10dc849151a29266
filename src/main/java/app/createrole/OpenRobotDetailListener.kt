/*
 * On click, launches reportEventCoroutine for the role's bot ID in the app-wide scope, then
 * immediately opens RobotDetailActivity for that bot without waiting for it.
 */
package app.createrole

import android.view.View
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.image.reportEventCoroutine
import com.prirazo.john.bean.MyRole
import com.prirazo.john.ui.elvara.RobotDetailActivity

class OpenRobotDetailListener(private val role: MyRole, private val fragment: CrRoleListFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        AppScope.scope.launchSafety { reportEventCoroutine(role.botId) }
        RobotDetailActivity.Launcher.launch(role.botId, fragment.requireActivity())
    }

}
