/*
 * Click handler that calls launchSafety on AppScope with a ReportEventCoroutine for the role's id,
 * then opens RobotDetailActivity for that id.
 */
package app.home

import android.view.View
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.image.reportEventCoroutine
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.ui.elvara.RobotDetailActivity

class RobotDetailClickListener(
    private val roleData: RoleListData,
    private val fragment: DiscoverSubFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        AppScope.scope.launchSafety { reportEventCoroutine(roleData.id) }
        // Does not wait for the launched coroutine.
        RobotDetailActivity.Launcher.launch(roleData.id, fragment.requireActivity())
    }
}
