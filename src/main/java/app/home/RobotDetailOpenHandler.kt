/*
 * Opens a role's detail screen on click: ReportEventCoroutine is launched on AppScope for data.id,
 * and RobotDetailActivity is started from the fragment's activity without waiting for that
 * coroutine.
 */
package app.home

import android.view.View
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.image.reportEventCoroutine
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.ui.elvara.RobotDetailActivity

class RobotDetailOpenHandler(
    private val data: RoleListData,
    private val fragment: HomeListFragment
) : (View) -> Unit {
    override fun invoke(item: View) {
        val id = data.id
        AppScope.scope.launchSafety {
            reportEventCoroutine(id)
        }
        RobotDetailActivity.Launcher.launch(data.id, fragment.requireActivity())
    }
}
