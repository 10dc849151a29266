/*
 * Click handler that calls launchSafety on AppScope with a ReportEventCoroutine for the role id,
 * then opens RobotDetailActivity through the application context instead of an activity.
 */
package app.home

import android.view.View
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.image.reportEventCoroutine
import app.context.AppContext
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.ui.elvara.RobotDetailActivity

class RobotDetailContextClickListener(private val roleData: RoleListData) : (View) -> Unit {

    override fun invoke(view: View) {
        AppScope.scope.launchSafety { reportEventCoroutine(roleData.id) }
        RobotDetailActivity.Launcher.launch(roleData.id, AppContext.appContext)
    }
}
