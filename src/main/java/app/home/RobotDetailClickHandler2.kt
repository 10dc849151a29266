/*
 * Clicking a role card reports an event for the card's id in the background on AppScope, then
 * opens RobotDetailActivity from the fragment's activity right away without waiting for that
 * report.
 */
package app.home

import android.view.View
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.image.reportEventCoroutine
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.ui.elvara.RobotDetailActivity

class RobotDetailClickHandler2(
    val data: RoleListData,
    val fragment: HomeListFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        val id = data.id
        AppScope.scope.launchSafety {
            reportEventCoroutine(id)
        }
        RobotDetailActivity.Launcher.launch(data.id, fragment.requireActivity())
    }
}
