/*
 * Click handler for a role list item: it reports an event for the item's id in the app-wide scope,
 * then opens RobotDetailActivity for that same id.
 */
package app.home

import android.view.View
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.image.reportEventCoroutine
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.ui.elvara.RobotDetailActivity

class RobotDetailClick(private val data: RoleListData, private val homeListFragment: HomeListFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        val id = data.id
        AppScope.scope.launchSafety { reportEventCoroutine(id) }
        RobotDetailActivity.Launcher.launch(data.id, homeListFragment.requireActivity())
    }
}
